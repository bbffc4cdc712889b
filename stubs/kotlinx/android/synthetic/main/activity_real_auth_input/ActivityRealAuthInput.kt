/* Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_real_auth_input
 * (kotlinx.android.synthetic; a compiler plugin, not usable in this build): written from this project's callers. */
package kotlinx.android.synthetic.main.activity_real_auth_input

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.dordador.appmain.R

val Activity.et_mine_name: EditText get() = findViewById<EditText>(R.id.et_mine_name)!!

val Activity.et_mine_id_card: EditText get() = findViewById<EditText>(R.id.et_mine_id_card)!!

val Activity.txt_commit: TextView get() = findViewById<TextView>(R.id.txt_commit)!!
