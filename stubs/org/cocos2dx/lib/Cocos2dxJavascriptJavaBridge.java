// Stand-in for the Cocos2d-x script bridge: there is no game script here, so each script the app
// sends the game is printed, a line each.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        System.out.println(value);
        return 0;
    }
}
