/*
 * Empty marker event; AdActivity and AdFragment subscribe to it to run their close callbacks.
 */
package change.voice.yfive.ad;

public class ADCloseEvent {
}
