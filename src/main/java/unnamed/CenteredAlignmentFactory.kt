/*
 * Returns a new center-alignment span on every call and ignores both the configuration and the
 * props it receives.
 */
package unnamed

import android.text.Layout
import android.text.style.AlignmentSpan

internal object CenteredAlignmentFactory : y02 {
    override fun a(configuration: l02, props: w02): AlignmentSpan.Standard {
        return AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
    }
}
