// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation), which no registry here
// serves: an AppCompatActivity that loads, shows, hides and finds its fragments and sends Back
// to the fragment the user sees before handling it itself.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentStack.loadMultiple(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentStack.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    /** Pops the top entry of the activity's back stack. */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    /** The fragments had their say first; pops while more than the root is stacked, else finishes. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (FragmentStack.dispatchBack(FragmentStack.active(getSupportFragmentManager()))) return;
        onBackPressedSupport();
    }
}
