/*
 * Collects form fields and file bytes and serialises them into a multipart/form-data body.
 * addString and addBytes append to one list. toBody walks that list in order, writing for each
 * part a boundary line, a Content-Disposition header, a Content-Type header, a blank line and the
 * content. It ends with the closing boundary.
 */
package com.megvii.faceidiol.sdk.volley.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a multipart/form-data body, in the order they were added: text parts and byte
 * (file) parts.
 */
public class MultipartParams {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final List<Part> parts = new ArrayList<>();

    private static class Part {
        final String name;
        final String value;
        /**
         * Exactly one of value and data is set; toBody tells byte parts apart by data being
         * non-null.
         */
        final byte[] data;

        Part(String name, String value, byte[] data) {
            this.name = name;
            this.value = value;
            this.data = data;
        }
    }

    public void addString(String name, String value) {
        parts.add(new Part(name, value, null));
    }

    public void addBytes(String name, byte[] data) {
        parts.add(new Part(name, null, data));
    }

    /**
     * The body with every part framed by the boundary, ending with the closing boundary.
     */
    byte[] toBody(String boundary) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Part part : parts) {
                StringBuilder head = new StringBuilder();
                head.append("--").append(boundary).append("\r\n");
                head.append("Content-Disposition: form-data; name=\"").append(part.name).append('"');
                // Byte parts reuse the field name as the filename and are sent as
                // application/octet-stream.
                if (part.data != null) {
                    head.append("; filename=\"").append(part.name).append("\"\r\n");
                    head.append("Content-Type: application/octet-stream\r\n\r\n");
                    out.write(head.toString().getBytes(UTF_8));
                    out.write(part.data);
                } else {
                    head.append("\r\n");
                    head.append("Content-Type: text/plain; charset=UTF-8\r\n\r\n");
                    // For addString("side", "0") and boundary B, this part reads: --B, the
                    // disposition line, the text/plain line, an empty line, then 0.
                    head.append(part.value);
                    out.write(head.toString().getBytes(UTF_8));
                }
                // The CRLF ends the content so the next boundary starts on its own line.
                out.write("\r\n".getBytes(UTF_8));
            }
            // The closing boundary carries two trailing dashes; with no parts the body is this
            // line alone.
            out.write(("--" + boundary + "--\r\n").getBytes(UTF_8));
        } catch (IOException e) {
            // A ByteArrayOutputStream does not fail.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
