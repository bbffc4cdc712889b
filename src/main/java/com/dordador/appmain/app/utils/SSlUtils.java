/*
 * Builds a TLS socket factory whose certificate checks go to the platform's default X509 trust
 * manager, and offers a hostname verifier that defers to the HttpsURLConnection default.
 * createSSLSocketFactory makes a new DefaultTrustManager, stores it in the static trustManager
 * field and installs it as the only trust manager of a fresh SSLContext. Code that reads
 * trustManager therefore sees the instance from the latest call that got past
 * SSLContext.getInstance.
 */
package com.dordador.appmain.app.utils;

import android.annotation.SuppressLint;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSlUtils {
  @SuppressLint("TrulyRandom")
  public static SSLSocketFactory createSSLSocketFactory() {
    // Stays null if any step below throws, because the empty catch leaves it untouched, so callers
    // receive null instead of an exception.
    SSLSocketFactory ssfFactory = null;

    try {
      SSLContext sc = SSLContext.getInstance("TLS");
      // Overwrites the shared static field on each call, even when sc.init then fails and no
      // factory is returned.
      trustManager = new DefaultTrustManager();
      // Only one trust manager is passed, so every peer certificate check on sockets from this
      // factory goes through DefaultTrustManager.
      sc.init(null, new TrustManager[] { trustManager }, new SecureRandom());

      ssfFactory = sc.getSocketFactory();
    } catch (Exception e) {

    }

    return ssfFactory;
  }

  // 实现主机名验证接口
  public static class DefaultHostnameVerifier implements HostnameVerifier {
    @Override public boolean verify(String hostname, SSLSession session) {
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
  }

  public static class DefaultTrustManager implements X509TrustManager {

    /**
     * Resolved once when the instance is built; null when no default X509 trust manager is found,
     * which makes both check methods throw.
     */
    private final X509TrustManager delegate = findDefaultTrustManager();

    private static X509TrustManager findDefaultTrustManager() {
      try {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default trusted certificate store.
        tmf.init((KeyStore) null);
        // Returns the first X509 implementation in the factory's list; any later ones are ignored.
        for (TrustManager tm : tmf.getTrustManagers()) {
          if (tm instanceof X509TrustManager) {
            return (X509TrustManager) tm;
          }
        }
      } catch (GeneralSecurityException e) {
        return null;
      }
      return null;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      if (delegate == null) {
        throw new CertificateException("No default X509TrustManager available");
      }
      delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      if (delegate == null) {
        throw new CertificateException("No default X509TrustManager available");
      }
      delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      // Gives an empty array rather than null when no delegate exists.
      return delegate == null ? new X509Certificate[0] : delegate.getAcceptedIssuers();
    }
  }

  public static DefaultTrustManager trustManager;
}
