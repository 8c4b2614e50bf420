package com.webgame.wrapper.x.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import webui.WebUrlListener;

/**
 * The registry of the screens that show the game's web pages.
 */
public final class WebUrlManager {
    public static final WebUrlManager INSTANCE = new WebUrlManager();

    public final Set<WebUrlListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(WebUrlListener listener) {
        listeners.add(listener);
    }

    public void removeListener(WebUrlListener listener) {
        listeners.remove(listener);
    }
}
