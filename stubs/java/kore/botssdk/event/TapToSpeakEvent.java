// Stand-in for the Kore bots SDK (not served here): EventBus events of the tap-to-speak control.
package kore.botssdk.event;

public class TapToSpeakEvent {

    public static class Stop {
    }
}
