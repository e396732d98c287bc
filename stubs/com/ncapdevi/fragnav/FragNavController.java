// Stand-in for FragNav (com.ncapdevi.fragnav), which is not served here.
// FragNavController: keeps one root fragment per tab in the container and switches between them. A
// tab's root fragment is made by the RootFragmentListener the first time the tab is shown and added
// to the container under a tag of its own; switching hides the current tab's fragment and shows (or
// adds) the new one, through the androidx FragmentManager. onSaveInstanceState saves the current tab;
// initialize with that Bundle picks the tab and its fragments (restored by the FragmentManager) up again.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

public final class FragNavController {
    private static final String KEY_CURRENT_TAB = FragNavController.class.getName() + ":currentTab";
    private static final String TAG_PREFIX = FragNavController.class.getName() + ":root:";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final Map<Integer, Fragment> rootFragments = new HashMap<>();
    private RootFragmentListener rootFragmentListener;
    private FragNavTransactionOptions defaultTransactionOptions;
    private int currentStackIndex = -1;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
        this.rootFragmentListener = rootFragmentListener;
    }

    public void setDefaultTransactionOptions(FragNavTransactionOptions defaultTransactionOptions) {
        this.defaultTransactionOptions = defaultTransactionOptions;
    }

    /** The tab shown now; -1 before initialize. */
    public int getCurrentStackIndex() {
        return currentStackIndex;
    }

    /**
     * Shows the tab {@code index}, or, when {@code savedInstanceState} holds what onSaveInstanceState
     * wrote, takes back the tab that was current then.
     */
    public void initialize(int index, Bundle savedInstanceState) {
        rootFragments.clear();
        currentStackIndex = -1;
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CURRENT_TAB)) {
            int savedIndex = savedInstanceState.getInt(KEY_CURRENT_TAB);
            Fragment saved = rootFragment(savedIndex);
            if (saved != null) {
                currentStackIndex = savedIndex;
                return;
            }
        }
        switchTab(index, null);
    }

    public void switchTab(int index) {
        switchTab(index, null);
    }

    /** Shows the root fragment of tab {@code index}, hiding the current one; nothing when already shown. */
    public void switchTab(int index, FragNavTransactionOptions transactionOptions) {
        if (rootFragmentListener == null) {
            throw new IllegalStateException("No RootFragmentListener set");
        }
        int count = rootFragmentListener.getNumberOfRootFragments();
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("Tab index " + index + " out of 0.." + (count - 1));
        }
        if (index == currentStackIndex) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        FragNavTransactionOptions options =
                transactionOptions != null ? transactionOptions : defaultTransactionOptions;
        if (options != null) {
            transaction.setTransition(options.getTransition());
        }
        Fragment current = currentStackIndex >= 0 ? rootFragment(currentStackIndex) : null;
        if (current != null) {
            // This stub always hides the old tab's fragment; the library detaches it by default.
            transaction.hide(current);
        }
        Fragment target = rootFragment(index);
        if (target != null) {
            transaction.show(target);
        } else {
            target = rootFragmentListener.getRootFragment(index);
            rootFragments.put(index, target);
            transaction.add(containerId, target, TAG_PREFIX + index);
        }
        transaction.commitNow();
        currentStackIndex = index;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putInt(KEY_CURRENT_TAB, currentStackIndex);
        }
    }

    private Fragment rootFragment(int index) {
        Fragment fragment = rootFragments.get(index);
        if (fragment == null) {
            fragment = fragmentManager.findFragmentByTag(TAG_PREFIX + index);
            if (fragment != null) {
                rootFragments.put(index, fragment);
            }
        }
        return fragment;
    }

    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }
}
