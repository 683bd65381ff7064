// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation), which no registry here
// serves: an AndroidX Fragment that loads, shows and starts fragments on a back stack, and is told
// when the user starts or stops seeing it (resumed, not hidden, its page selected, and its parent
// seen too) through onSupportVisible / onSupportInvisible.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportFragment extends Fragment {

    private boolean mResumed;
    private boolean mSupportVisible;

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentStack.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    /** Shows this child and hides the other children. */
    public void showHideFragment(SupportFragment showFragment) {
        FragmentStack.showHide(getChildFragmentManager(), showFragment, null);
    }

    /** Finds a fragment of this class beside this one, in the same fragment manager. */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getFragmentManager(), fragmentClass);
    }

    /** Starts a fragment on top of this one, in its container; Back or a pop returns here. */
    public void start(SupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        if (fm != null) FragmentStack.start(fm, this, toFragment);
    }

    /** Pops the top entry of the child back stack. */
    public void popChild() {
        getChildFragmentManager().popBackStack();
    }

    /** Whether the user sees this fragment now. */
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Back press from the activity; true when handled here, false to let the parent or activity act. */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    private void updateSupportVisible() {
        boolean visible = mResumed && !isHidden() && getUserVisibleHint();
        Fragment parent = getParentFragment();
        if (visible && parent instanceof SupportFragment) {
            visible = ((SupportFragment) parent).mSupportVisible;
        } else if (visible && parent != null) {
            visible = parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
        }
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) onSupportVisible(); else onSupportInvisible();
        // The children follow: they are seen only while this fragment is.
        if (getHost() != null) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) ((SupportFragment) child).updateSupportVisible();
            }
        }
    }
}
