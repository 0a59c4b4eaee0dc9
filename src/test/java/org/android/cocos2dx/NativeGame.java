/*
 * Records, in call order, each call that would reach the game. AndroidAction.callBackEvent and
 * GameManager.exitGame are swapped for methods that append one text line to calls.
 */
package org.android.cocos2dx;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test Shadows that record what reaches the native game. */
public class NativeGame {
    public static final List<String> calls = new ArrayList<String>();

    @Implements(AndroidAction.class)
    public static class ShadowAndroidAction {
        @Implementation
        protected static void callBackEvent(int requestID, int buttonID) {
            // The entry format is "callBackEvent <request> <button>", which the tests' expected
            // lists match exactly.
            calls.add("callBackEvent " + requestID + " " + buttonID);
        }
    }

    @Implements(GameManager.class)
    public static class ShadowGameManager {
        @Implementation
        protected static void exitGame() {
            calls.add("exitGame");
        }
    }
}
