// Stand-in for Firebase Remote Config, whose server can't be reached here: only the members the app
// calls. Its values point at the company's stand-in server on this machine, whose address comes from
// the system property "meldelia.server" (default http://localhost:8089/), read by CompanyServer.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.meldelia.stubserver.CompanyServer

class FirebaseRemoteConfig private constructor() {

    private var activated = values()

    fun fetchAndActivate(): Task<Boolean> {
        val fetched = values()
        val changed = fetched != activated
        activated = fetched
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = activated[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        private fun values(): Map<String, String> {
            val server = CompanyServer.baseUrl
            return mapOf(
                "basepath" to server + "api/",
                "basepath_v2" to server + "api/v2/",
                "chatbasepath_url" to server + "chat/chat.php?",
                "mobilepath" to server + "mobile/",
                "privacy_policy" to server + "mobile/privacyPolicy.php",
                "websocket_url" to server.replace("http", "ws") + "ws",
                "csv_path" to server + "csv/",
                "xtrm_signup" to server + "xtrm/signup",
                "xtrm_basepath" to server + "xtrm/",
                "email" to CompanyServer.appEmail,
                "password" to CompanyServer.appPassword
            )
        }
    }
}
