/*
 * Collects a name and an ID number and submits them for real-name verification through the
 * injected presenter. setupActivityComponent uses Dagger to inject the presenter, with this
 * activity as its view. initData then wires the inputs. One text watcher enables the submit button
 * as the fields change. The click sends the form to the presenter, which calls back showLoading,
 * hideLoading and showMessage, and showMessage ends the flow.
 */
package com.dordador.appmain.mvp.ui.activity.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.jess.arms.di.component.AppComponent
import com.dordador.appmain.R
import com.dordador.appmain.app.base.BaseSupportActivity
import com.dordador.appmain.app.utils.Tools
import com.dordador.appmain.app.utils.createRequestBody
import com.dordador.appmain.di.component.DaggerUserAuthCompoent
import com.dordador.appmain.di.module.UserAuthModule
import com.dordador.appmain.mvp.contract.UserAuthContract
import com.dordador.appmain.mvp.presenter.UserAuthPresenter
import kotlinx.android.synthetic.main.activity_real_auth_input.*

import org.simple.eventbus.EventBus

class RealAuthInputActivity : BaseSupportActivity<UserAuthPresenter>(), UserAuthContract.View {

    override fun initData(savedInstanceState: Bundle?) {
        val textWatcher: TextWatcher = AuthTextWatcher()
        mImmersionBar
            .titleBar(R.id.top_layout)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        title = "身份认证"

        // Both fields share one watcher because each check reads both fields, whichever one
        // changed.
        et_mine_name.addTextChangedListener(textWatcher)
        et_mine_id_card.addTextChangedListener(textWatcher)

        txt_commit.setOnClickListener {
            val params =requstPostMap()
            params["realName"] = et_mine_name.text.toString().trim()
            params["idCardNumber"] = et_mine_id_card.text.toString().trim()
            // clientType, certType and an empty validDate are fixed values sent with the two
            // trimmed inputs.
            params["clientType"] = "0"
            params["certType"] = "1"
            params["validDate"] = ""
            // mPresenter is nullable, so if it is null the click sends nothing.
            mPresenter?.realName(mContext, createRequestBody(params))
        }
    }


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_real_auth_input
    }



    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserAuthCompoent.builder()
            .appComponent(appComponent)
            .userAuthModule(UserAuthModule(this))
            .build()
            .inject(this)

    }

    override fun showLoading() {
        Tools.showProgress(mContext)
    }

    override fun hideLoading() {
        Tools.closeProgress()
    }

    override fun showMessage(message: String) {
        showToast(message)
        // Any message shown here also posts "REAL_NAME_SUCCESS" on EventBus and finishes the
        // activity, whatever the message says.
        EventBus.getDefault().post("REAL_NAME_SUCCESS")
        finish()
    }


    // Enables the submit button only while both name and ID number are filled in
    inner class AuthTextWatcher : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        /**
         * Emptiness is checked on the untrimmed text, so a field holding only spaces still counts
         * as filled.
         */
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            if (et_mine_name.text.isNotEmpty() && et_mine_id_card.text.isNotEmpty()) {
                txt_commit.alpha = 1f
                txt_commit.isEnabled = true
            } else {
                txt_commit.alpha = 0.2f
                txt_commit.isEnabled = false
            }
        }

        override fun afterTextChanged(editable: Editable?) {

        }
    }
}
