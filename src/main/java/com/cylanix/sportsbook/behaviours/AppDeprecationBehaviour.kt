/*
 * Activity behaviour that turns deprecation-related bus events into dialogs and into the system
 * uninstall flow for its host activity. It is injected in onCreate when the host is a
 * DaggerAppCompatActivity, which supplies the bus it posts on. The handlers run on the main thread
 * because they show fragments and dialogs. An ExecuteDeprecatedPackageUninstall starts the
 * uninstall activity, and a successful result for the matching request code is posted back as
 * DeprecatedPackageUninstalled. Other events show the package prompt, the uninstalled
 * confirmation, a deprecation dialog driven by the document's fields, or a non-cancelable update
 * alert.
 */
package com.cylanix.sportsbook.behaviours

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.behaviours.ActivityBehaviourAdapter
import com.cylanix.arch.behaviours.AutoBusRegister
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.packages.DeprecatedPackagePromptDialog
import com.cylanix.sportsbook.packages.DeprecatedPackageUninstalledDialog
import com.cylanix.sportsbook.updates.DeprecatedPackageUninstalled
import com.cylanix.sportsbook.updates.DeprecationDialog
import com.cylanix.sportsbook.updates.ExecuteDeprecatedPackageUninstall
import com.cylanix.sportsbook.updates.PromptDeprecatedDialog
import com.cylanix.sportsbook.updates.PromptDeprecatedPackageUninstalledDialog
import com.cylanix.sportsbook.updates.PromptNewDeprecatedDialog
import com.cylanix.sportsbook.updates.PromptUserDeprecatedPackageDialog
import com.cylanix.sportsbook.updates.StartUpdateEvent
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * This class creates the Deprecation Dialog based on the DeprecationDocument record
 */
@AutoBusRegister
class AppDeprecationBehaviour @Keep constructor(private val activity: BaseActivity, private val annotation: HandlesAppDeprecation) : ActivityBehaviourAdapter() {

    /**
     * Set only by injection in onCreate; reading it before that, or when the host is not a
     * DaggerAppCompatActivity, throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bus: EventBus

    /**
     * In: [ExecuteDeprecatedPackageUninstall]
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(event: ExecuteDeprecatedPackageUninstall){
        //start package uninstall activity

        val dpName: String = event.packageName
        // Platform uninstall action; the RETURN_RESULT extra asks the system to deliver a result
        // so that onActivityResult can see whether the uninstall completed.
        val i: Intent = Intent("android.intent.action.UNINSTALL_PACKAGE")
        i.putExtra("android.intent.extra.RETURN_RESULT", true)
        // The package URI names the app to remove, for example "package:com.example.app".
        i.data = Uri.parse("package:$dpName")
        // This request code is the one onActivityResult checks before posting
        // DeprecatedPackageUninstalled.
        activity.startActivityForResult(i, 1234)
    }

    /**
     * Both the request code and RESULT_OK must match, so a cancelled uninstall or another request
     * posts nothing.
     */
    override fun onActivityResult(activity: BaseActivity?, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(activity, requestCode, resultCode, data)

        //check to see if user uninstalled - return code should be -1
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            bus.post(DeprecatedPackageUninstalled)
        }
    }

    /**
     * Standard method, this will inject the behaviour.
     */
    override fun onCreate(activity: BaseActivity?) {
        // Other activity types skip injection and leave bus unset.
        if (activity is DaggerAppCompatActivity) {
            activity.androidInjector()?.inject(this)
        }
    }

    /**
     * In: [PromptUserDeprecatedPackageDialog]
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: PromptUserDeprecatedPackageDialog) {
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        // show(ft, tag) adds the fragment and commits the transaction; the tag identifies the
        // fragment in the fragment manager.
        DeprecatedPackagePromptDialog().show(ft, "DeprecationPackagePromptDialog")
    }

    /**
     * In: [PromptDeprecatedPackageUninstalledDialog]
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: PromptDeprecatedPackageUninstalledDialog) {
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        DeprecatedPackageUninstalledDialog().show(ft, "DeprecationPackageUninstalledDialog")
    }

    /**
     * In: [PromptNewDeprecatedDialog]
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(event: PromptNewDeprecatedDialog) {
        val deprecationDoc = event.deprecationDoc
        // An invalid document, or one with displayUpdateMessage false, means the event is silently
        // ignored.
        if (deprecationDoc.isValid() && deprecationDoc.displayUpdateMessage) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val deprecationDialog = DeprecationDialog()
            // The document's fields go in the fragment arguments, which Android keeps when it
            // recreates the fragment.
            val bundle = Bundle()
            bundle.putBoolean("supported", deprecationDoc.supported)
            bundle.putString("messageText", deprecationDoc.messageText)
            bundle.putString("updateTitle", deprecationDoc.updateTitle)
            bundle.putString("cancelTitle", deprecationDoc.cancelTitle)
            deprecationDialog.arguments = bundle
            deprecationDialog.show(ft, "DeprecationDialog")
        }
    }

    /**
     * In: [PromptDeprecatedDialog] occurs when the version has been deprecated.
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(event: PromptDeprecatedDialog) {
        // updatePossible chooses between an alert whose button starts an update and one whose
        // button only closes the alert.
        if (event.updatePossible) {
            // Because setCancelable(false) is set, back presses and outside touches cannot close
            // the alert; the positive button is the only way out.
            AlertDialog.Builder(activity)
                    .setTitle(R.string.dialog_deprecation_update_required_title)
                    .setMessage(R.string.dialog_deprecation_update_required_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_deprecation_update_required_positive) { di, which ->
                        bus.post(StartUpdateEvent)
                        // StartUpdateEvent is posted before the alert is dismissed.
                        di.dismiss()
                    }.show()
        } else {
            // No update is possible in this branch, so the button only dismisses and nothing is
            // posted.
            AlertDialog.Builder(activity)
                    .setTitle(R.string.dialog_deprecation_no_update_title)
                    .setMessage(R.string.dialog_deprecation_no_update_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_deprecation_no_update_positive) { di, which ->
                        di.dismiss()
                    }.show()
        }
    }

    companion object {}
}
