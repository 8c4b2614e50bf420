package com.webgame.wrapper;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.webgame.wrapper.x.core.common.GameEnv;

import webui.GameWebFragment;

/**
 * The launcher activity: it shows the game in a GameWebFragment.
 */
public final class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameEnv.url = getString(R.string.game_url);
        // After a restart the fragment manager puts back the fragment it had.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new GameWebFragment()).commitNow();
        }
    }
}
