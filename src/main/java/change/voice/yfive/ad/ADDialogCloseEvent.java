/*
 * Empty marker event; receiving it clears the isShowDialog flag in AdActivity and AdFragment.
 */
package change.voice.yfive.ad;

public class ADDialogCloseEvent {
}
