/*
 * Stand-in for androidx's Fragment (shortened name p_2). It hands the lifecycle on to the
 * platform's android.app.Fragment and calls the shortened hooks that the project's fragments
 * override: o onCreateView, x onViewCreated, t resume, s pause, u save state, p destroy.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class p_2 extends Fragment {
    /** Set by the hooks that a subclass overrides, as a real fragment's super call would. */
    public boolean D;
    /** The host while the fragment is attached, otherwise null. */
    public s_2 t;
    /** The view's lifecycle owner, from onViewCreated until the view is destroyed. */
    public c0_2 O;

    public View o(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void x(View view, Bundle savedInstanceState) {
    }

    public void t() {
        D = true;
    }

    public void s() {
        D = true;
    }

    public void u(Bundle outState) {
    }

    public void p() {
        D = true;
    }

    /** The context of the host; throws when the fragment is not attached. */
    public final Context K() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** The host activity; throws when the fragment is not attached. */
    public final t_2 J() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (t_2) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        t = new s_2(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        t = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return o(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        O = new c0_2();
        x(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        t();
    }

    @Override
    public void onPause() {
        s();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        u(outState);
    }

    @Override
    public void onDestroyView() {
        if (O != null) {
            O.destroyed = true;
            O = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        p();
        super.onDestroy();
    }
}
