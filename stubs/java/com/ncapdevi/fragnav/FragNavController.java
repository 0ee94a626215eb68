/*
 * Keeps one stack of fragments per tab in the container, with each tab's root from the
 * RootFragmentListener. Pushes detach the fragment below, and pops remove the top and attach the
 * one below again. FragNav rebuilds every tab's stack from a saved state. Here only the tab index
 * survives it.
 */
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stand-in for FragNav's FragNavController (com.ncapdevi:frag-nav), which Maven Central doesn't
 * serve. It keeps one stack of fragments per tab in the given container: the root of each tab
 * comes from the RootFragmentListener, pushes detach the fragment below, pops remove the top and
 * attach the one below again. Stacks are not restored from a saved state; the tab index is.
 * A commit runs at once, or after the fragment manager's own execution when made during it.
 */
public class FragNavController {
    private static final String EXTRA_CURRENT_TAB = FragNavController.class.getName() + ":CURRENT_TAB";

    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Stack<Fragment>> stacks = new ArrayList<>();
    private RootFragmentListener rootFragmentListener;
    private int currentStackIndex = -1;
    private DialogFragment currentDialogFrag;
    private int tagCount;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setRootFragmentListener(RootFragmentListener listener) {
        rootFragmentListener = listener;
    }

    public void initialize(int index, @Nullable Bundle savedInstanceState) {
        stacks.clear();
        int count = rootFragmentListener == null ? 0 : rootFragmentListener.getNumberOfRootFragments();
        for (int i = 0; i < count; i++) {
            stacks.add(new Stack<>());
        }
        if (savedInstanceState != null) {
            // Only the tab index is read back. FragNav also restores each tab's stack from the
            // saved fragments, while here every stack starts empty and a fresh root fragment is
            // added.
            index = savedInstanceState.getInt(EXTRA_CURRENT_TAB, index);
        }
        if (index >= 0 && index < count) {
            switchTab(index, null);
        }
    }

    /**
     * Saves just the tab index; FragNav also saves the fragments of each stack.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_CURRENT_TAB, currentStackIndex);
    }

    public void switchTab(int index) {
        switchTab(index, null);
    }

    public void switchTab(int index, @Nullable FragNavTransactionOptions options) {
        if (index < 0 || index >= stacks.size()) {
            throw new IndexOutOfBoundsException("Can't switch to tab " + index + " of " + stacks.size());
        }
        if (index == currentStackIndex && !stacks.get(index).isEmpty()) {
            return;
        }
        FragmentTransaction transaction = begin(options, false);
        Fragment current = getCurrentFrag();
        if (current != null) {
            transaction.detach(current);
        }
        currentStackIndex = index;
        Stack<Fragment> stack = stacks.get(index);
        if (stack.isEmpty()) {
            Fragment root = rootFragmentListener.getRootFragment(index);
            stack.push(root);
            transaction.add(containerId, root, nextTag(root));
        } else {
            transaction.attach(stack.peek());
        }
        commit(transaction);
    }

    public void pushFragment(@Nullable Fragment fragment) {
        pushFragment(fragment, null);
    }

    public void pushFragment(@Nullable Fragment fragment, @Nullable FragNavTransactionOptions options) {
        if (fragment == null || currentStackIndex < 0) {
            return;
        }
        FragmentTransaction transaction = begin(options, false);
        Fragment current = getCurrentFrag();
        if (current != null) {
            transaction.detach(current);
        }
        transaction.add(containerId, fragment, nextTag(fragment));
        commit(transaction);
        stacks.get(currentStackIndex).push(fragment);
    }

    public void popFragment() {
        popFragments(1, null);
    }

    public void popFragment(@Nullable FragNavTransactionOptions options) {
        popFragments(1, options);
    }

    public void popFragments(int popDepth, @Nullable FragNavTransactionOptions options) {
        if (isRootFragment()) {
            throw new UnsupportedOperationException("You can not popFragment the rootFragment.");
        }
        if (popDepth < 1) {
            throw new UnsupportedOperationException("popFragments parameter needs to be greater than 0");
        }
        Stack<Fragment> stack = stacks.get(currentStackIndex);
        FragmentTransaction transaction = begin(options, true);
        for (int i = 0; i < popDepth && stack.size() > 1; i++) {
            transaction.remove(stack.pop());
        }
        transaction.attach(stack.peek());
        commit(transaction);
    }

    public void clearStack() {
        clearStack(null);
    }

    public void clearStack(@Nullable FragNavTransactionOptions options) {
        Stack<Fragment> stack = getCurrentStack();
        if (stack != null && stack.size() > 1) {
            popFragments(stack.size() - 1, options);
        }
    }

    public void replaceFragment(Fragment fragment, @Nullable FragNavTransactionOptions options) {
        if (currentStackIndex < 0) {
            return;
        }
        Stack<Fragment> stack = stacks.get(currentStackIndex);
        FragmentTransaction transaction = begin(options, false);
        if (!stack.isEmpty()) {
            transaction.remove(stack.pop());
        }
        transaction.add(containerId, fragment, nextTag(fragment));
        commit(transaction);
        stack.push(fragment);
    }

    public void showDialogFragment(@Nullable DialogFragment dialogFragment) {
        if (dialogFragment == null) {
            return;
        }
        clearDialogFragment();
        currentDialogFrag = dialogFragment;
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getName());
    }

    public void clearDialogFragment() {
        if (currentDialogFrag != null) {
            if (currentDialogFrag.isAdded()) {
                currentDialogFrag.dismiss();
            }
            currentDialogFrag = null;
        }
    }

    @Nullable
    public DialogFragment getCurrentDialogFrag() {
        if (currentDialogFrag != null && !currentDialogFrag.isAdded() && currentDialogFrag.isRemoving()) {
            currentDialogFrag = null;
        }
        return currentDialogFrag;
    }

    @Nullable
    public Fragment getCurrentFrag() {
        Stack<Fragment> stack = getCurrentStack();
        return stack == null || stack.isEmpty() ? null : stack.peek();
    }

    @Nullable
    public Stack<Fragment> getCurrentStack() {
        return getStack(currentStackIndex);
    }

    @Nullable
    public Stack<Fragment> getStack(int index) {
        return index < 0 || index >= stacks.size() ? null : stacks.get(index);
    }

    public int getCurrentStackIndex() {
        return currentStackIndex;
    }

    public boolean isRootFragment() {
        Stack<Fragment> stack = getCurrentStack();
        return stack == null || stack.size() <= 1;
    }

    public boolean isStateSaved() {
        return fragmentManager.isStateSaved();
    }

    private FragmentTransaction begin(@Nullable FragNavTransactionOptions options, boolean isPop) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (options != null) {
            if (isPop) {
                transaction.setCustomAnimations(options.popEnterAnimation, options.popExitAnimation);
            } else {
                transaction.setCustomAnimations(options.enterAnimation, options.exitAnimation,
                        options.popEnterAnimation, options.popExitAnimation);
            }
        }
        return transaction;
    }

    private void commit(FragmentTransaction transaction) {
        transaction.commitAllowingStateLoss();
        // Pending transactions run at once, unless the manager is already executing (a call from a
        // fragment's lifecycle while it moves its fragments): then it runs the commit when done.
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException executing) {
            if (!"FragmentManager is already executing transactions".equals(executing.getMessage())) {
                throw executing;
            }
        }
    }

    private String nextTag(Fragment fragment) {
        return fragment.getClass().getName() + (++tagCount);
    }
}
