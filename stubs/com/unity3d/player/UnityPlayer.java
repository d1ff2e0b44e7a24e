// Stand-in of the Unity engine's UnityPlayer: not the engine, only the one member this plug-in
// calls. It prints each message and keeps it where a test can read it.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

    /**
     * Every message sent, as "object method message", oldest first.
     */
    public static final List<String> sMessages = new ArrayList<>();

    public static void UnitySendMessage(String objectName, String methodName, String message) {
        String line = objectName + " " + methodName + " " + message;
        sMessages.add(line);
        System.out.println("UnitySendMessage " + line);
    }
}
