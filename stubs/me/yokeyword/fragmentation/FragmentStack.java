// Part of the stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry here
// serves: the fragment transactions that SupportActivity and SupportFragment share.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

final class FragmentStack {

    private FragmentStack() {
    }

    /** Adds the root fragment of a container, as the first entry of the manager's back stack. */
    static void loadRoot(FragmentManager fm, int containerId, SupportFragment to) {
        String tag = to.getClass().getName();
        fm.beginTransaction().add(containerId, to, tag).addToBackStack(tag).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /** Adds several fragments to one container and hides all but the one at showPosition. */
    static void loadMultiple(FragmentManager fm, int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) ft.hide(fragments[i]);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /** Shows one fragment and hides the other one, or, with none given, every other fragment. */
    static void showHide(FragmentManager fm, SupportFragment show, SupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide != null) {
            if (hide != show) ft.hide(hide);
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != show && f instanceof SupportFragment) ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /** The newest fragment of exactly this class in the manager, or null. */
    @SuppressWarnings("unchecked")
    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> cls) {
        if (fm == null) return null;
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.getClass() == cls) return (T) f;
        }
        return null;
    }

    /**
     * Puts a fragment on top of the shown one in the same container: the one below is hidden, and
     * popping the back stack entry removes the new one and shows it again.
     */
    static void start(FragmentManager fm, SupportFragment from, SupportFragment to) {
        int containerId = from.getId();
        Fragment top = from;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && f.getId() == containerId && !f.isHidden()) top = f;
        }
        String tag = to.getClass().getName();
        fm.beginTransaction().add(containerId, to, tag).hide(top).addToBackStack(tag).commitAllowingStateLoss();
    }

    /** The deepest fragment the user sees: the top shown one here, or the one it shows inside. */
    static SupportFragment active(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                SupportFragment child = active(f.getChildFragmentManager());
                return child != null ? child : (SupportFragment) f;
            }
        }
        return null;
    }

    /** Asks the fragment, then each parent in turn, to handle back; true once one does. */
    static boolean dispatchBack(SupportFragment fragment) {
        while (fragment != null) {
            if (fragment.onBackPressedSupport()) return true;
            Fragment parent = fragment.getParentFragment();
            fragment = parent instanceof SupportFragment ? (SupportFragment) parent : null;
        }
        return false;
    }
}
