/*
 * Sign-in stand-in (sign-in services are not rebuilt): the page behind route "LoginFragment". It signs
 * a phone number in as a user with a new token and stores it with UserLoginCache; the backend
 * stand-in takes the token as the user's identity.
 */
package com.vellarex.user.login

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.bean.UserInfo
import com.vellarex.ibd.base.model.cache.UserLoginCache
import java.util.UUID

class LoginFragment : BaseFragment() {
    lateinit var phone: EditText
    lateinit var login: Button

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        phone = EditText(context).apply {
            hint = "手机号"
            inputType = InputType.TYPE_CLASS_PHONE
        }
        login = Button(context).apply { text = "登录" }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(phone)
            addView(login)
        }
    }

    override fun initListener() {
        login.setOnClickListener {
            val number = phone.text.toString().trim()
            if (!number.matches(Regex("1\\d{10}"))) {
                showLongToast("请输入正确的手机号")
                return@setOnClickListener
            }
            UserLoginCache.setUserInfo(UserInfo().apply {
                token = UUID.randomUUID().toString()
                this.phone = number
                userUuid = UUID.nameUUIDFromBytes(number.toByteArray()).toString()
            })
            finishThis()
        }
    }
}
