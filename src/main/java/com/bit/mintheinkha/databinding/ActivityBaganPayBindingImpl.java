/*
 * Concrete BaganPay binding that routes three clicks to the BaganPayActivity handler: ivBack calls
 * onBack, ivRetry calls onRetry and tvDone calls onFinish. setHandlers, or setVariable with id 2,
 * stores the handler, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 to
 * force a full pass. executeBindings takes and clears the flags under the lock. If either bit is
 * set, it reuses or creates one listener object per clickable view, points it at the current
 * handler and installs it.
 */
package com.bit.mintheinkha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class ActivityBaganPayBindingImpl extends ActivityBaganPayBinding  {

    /**
     * ivBack, tvDone and ivRetry take slots 1 to 3 and are not in this id table; mapBindings fills
     * their slots without it. Array size 8 below covers slots 0 to 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 4);
        sViewsWithIds.put(R.id.tv_toolbar, 5);
        sViewsWithIds.put(R.id.webview, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }
    // listeners
    public OnClickListenerImpl1 mHandlersOnBackAndroidViewViewOnClickListener;
    /**
     * Listener objects are kept across passes, so a rebind only swaps the handler they point to
     * instead of allocating new ones.
     */
    public OnClickListenerImpl2 mHandlersOnFinishAndroidViewViewOnClickListener;
    public OnClickListenerImpl mHandlersOnRetryAndroidViewViewOnClickListener;

    public ActivityBaganPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityBaganPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[2]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[5]
            , (android.webkit.WebView) bindings[6]
            );
        // Clears the tags on the views found by mapBindings, and on the root container below, so
        // getTag on them returns null afterwards.
        this.ivBack.setTag(null);
        this.ivRetry.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, so the first pass runs even if setHandlers is never called. In
        // that case the three views get null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the handlers variable, the same id setHandlers passes to notifyPropertyChanged.
        // Any other id changes nothing and returns false.
        if (2 == variableId) {
            setHandlers((com.bit.mintheinkha.activities.BaganPayActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.bit.mintheinkha.activities.BaganPayActivity Handlers) {
        this.mHandlers = Handlers;
        // Uses the same lock executeBindings uses to read and reset the flags. A pass running at
        // the same time either sees this bit or leaves it set for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears the flags inside one lock, so bits set while this pass runs
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bit.mintheinkha.activities.BaganPayActivity handlers = mHandlers;
        OnClickListenerImpl handlersOnRetryListener = null;
        OnClickListenerImpl1 handlersOnBackListener = null;
        OnClickListenerImpl2 handlersOnFinishListener = null;

        // Mask 0x3 covers 0x1 from setHandlers and 0x2 from invalidateAll. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2 is nonzero. If handlers is still null,
        // this block is skipped and all three listener locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && handlers != null) {
            // listener instances are created once and reused with the current handlers
            if (mHandlersOnRetryAndroidViewViewOnClickListener == null) {
                mHandlersOnRetryAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlersOnRetryListener = mHandlersOnRetryAndroidViewViewOnClickListener.setValue(handlers);
            if (mHandlersOnBackAndroidViewViewOnClickListener == null) {
                mHandlersOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            handlersOnBackListener = mHandlersOnBackAndroidViewViewOnClickListener.setValue(handlers);
            if (mHandlersOnFinishAndroidViewViewOnClickListener == null) {
                mHandlersOnFinishAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            handlersOnFinishListener = mHandlersOnFinishAndroidViewViewOnClickListener.setValue(handlers);
        }
        // Runs even when handlers is null, so setting the handler back to null removes the
        // listeners installed by an earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(handlersOnBackListener);
            this.ivRetry.setOnClickListener(handlersOnRetryListener);
            this.tvDone.setOnClickListener(handlersOnFinishListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.activities.BaganPayActivity value;
        /**
         * Returns null for a null value, so the caller installs no listener instead of one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.bit.mintheinkha.activities.BaganPayActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is never null here, because executeBindings calls setValue only with a
            // non-null handler.
            this.value.onRetry(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.activities.BaganPayActivity value;
        public OnClickListenerImpl1 setValue(com.bit.mintheinkha.activities.BaganPayActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBack(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.activities.BaganPayActivity value;
        public OnClickListenerImpl2 setValue(com.bit.mintheinkha.activities.BaganPayActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onFinish(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
