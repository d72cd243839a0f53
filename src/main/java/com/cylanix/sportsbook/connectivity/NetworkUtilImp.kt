package com.cylanix.sportsbook.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import com.cylanix.sportsbook.core.connectivity.NetworkUtil

class NetworkUtilImp(private val app: Application) : NetworkUtil {

    /** An http or https URL with a host. */
    override fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url)
        return (uri.scheme == "https" || uri.scheme == "http") && !uri.host.isNullOrEmpty()
    }

    override fun urlBuilder(data: Uri?): String = data?.toString() ?: ""

    override fun isOnline(): Boolean {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
