/*
 * Checks how a temporary container reacts to a volume change while it is shown in a Robolectric
 * activity. volumeScriptFor sets music volume to half its maximum, broadcasts the change and
 * drains the main looper. It then returns the last script its end card's web view was asked to
 * evaluate. A campaign built with true must receive a volumeChange call with a percentage, and one
 * built with false must receive no script.
 */
package ctv

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.ViewGroup
import com.mintegral.msdk.video.bt.module.Campaign
import com.mintegral.msdk.video.bt.module.H5EndCardView
import com.mintegral.msdk.video.bt.module.MTGTempContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VolumeChangeTest {
    /**
     * Shows a container for [campaign], changes the volume the way the system does and gives the
     * script its end card's page was handed last.
     */
    private fun volumeScriptFor(campaign: Campaign): String? {
        // setup drives the activity through create, start and resume before the container is
        // shown.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = MTGTempContainer(activity, campaign)
        activity.setContentView(container)
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Half uses integer division. Flags 0 means no volume UI is requested.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0)
        activity.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        // Drains the looper so queued work from the broadcast runs before the script is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The end card is expected to be the first child of the container's first child. Any other
        // layout makes these casts throw.
        val endCard = (container.getChildAt(0) as ViewGroup).getChildAt(0) as H5EndCardView
        return shadowOf(endCard).lastEvaluatedJavascript
    }

    @Test
    fun mraidEndCardReceivesVolumePercentage() {
        val script = volumeScriptFor(Campaign(true))
        val audioManager = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // For example, with a max of 15 the volume is set to 7, and the expected call is
        // volumeChange(7 * 100.0 / 15), about 46.67.
        assertEquals("volumeChange(${max / 2 * 100.0 / max});", script)
    }

    @Test
    fun otherCampaignsReceiveNothing() {
        // A null result means the end card's view never evaluated any script.
        assertNull(volumeScriptFor(Campaign(false)))
    }
}
