/*
 * Stand-in for androidx's Fragment. It is the platform's android.app.Fragment, so the activity's
 * FragmentManager runs its lifecycle, with the androidx members that the project's fragments use.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public class Fragment extends android.app.Fragment {
    /** The host while the fragment is attached, otherwise null. */
    public FragmentHostCallback mHost;
    /** The view's lifecycle owner, from the view's creation until it is destroyed. */
    public FragmentViewLifecycleOwner mViewLifecycleOwner;

    /** The context of the host; throws when the fragment is not attached. */
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** The host activity; throws when the fragment is not attached. */
    public final FragmentActivity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHost = new FragmentHostCallback(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mHost = null;
    }

    /** The platform asks for the inflater just before it creates the view. */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        mViewLifecycleOwner = new FragmentViewLifecycleOwner();
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.destroyed = true;
            mViewLifecycleOwner = null;
        }
        super.onDestroyView();
    }
}
