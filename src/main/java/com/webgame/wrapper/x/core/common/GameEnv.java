package com.webgame.wrapper.x.core.common;

/**
 * The game's environment. The launcher activity sets url from the game_url setting.
 */
public final class GameEnv {
    /** The game's address, which the WebView loads. */
    public static String url;
}
