/*
 * Binds a screen holding a web view and a progress bar to two values: an HTML/content string and a
 * loading flag. Setters store a value, set its bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits, then updates only the views whose bits are
 * set. The static inflate and bind methods build an instance from the activity_web_view layout.
 * bind refuses any root view whose tag does not match that layout.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.BindingHelper;

public class ActivityWebViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public view, taken from binding slot 1 in the constructor; the root layout and progress bar
     * are private.
     */
    public final WebView webView;
    private String mContent;
    private boolean mIsLoading;
    // views
    private final RelativeLayout mRootLayout;
    private final ProgressBar mProgressBar;

    /**
     * Bit set of pending work: 0x1 means content changed, 0x2 means the loading flag changed, and
     * 0x8 means rebind everything. It starts with all bits set, but the constructor replaces that
     * at once through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityWebViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects the 3 bound views from the inflated tree; slot 0 is the root, slot 1 the web
        // view and slot 2 the progress bar, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mProgressBar = (android.widget.ProgressBar) bindings[2];
        this.mProgressBar.setTag(null);
        this.webView = (android.webkit.WebView) bindings[1];
        this.webView.setTag(null);
        // The per-view tags are cleared once mapping is done, and setRootTag then attaches this
        // binding to the root view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass pushes both the content and the
        // progress bar visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone passes both masks in executeBindings (0xa
            // and 0x9).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id: 2 is content and 8 is the loading flag; any unlisted id returns
     * false. Id 8 needs a non-null Boolean, since the value is unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setContent((String) variable);
                break;
            case 8:
                setIsLoading((Boolean) variable);
                break;
            case 18:
                // title is accepted but not bound
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
    }

    public String getTitle() {
        return null;
    }

    public void setContent(String Content) {
        this.mContent = Content;
        // The flag update is locked because executeBindings reads and clears this same field;
        // notifying and requesting a rebind happen outside the lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    public String getContent() {
        return mContent;
    }

    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    public boolean getIsLoading() {
        return mIsLoading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter that runs while views are being
        // updated leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String content = mContent;
        final boolean isLoading = mIsLoading;

        int progressBarBooleanViewGONEViewVISIBLE = 0;
        // 0xa combines the loading bit 0x2 with the full-rebind bit 0x8. Example: after
        // setIsLoading(true) only 0x2 is set, so the bar becomes VISIBLE and the 0x9 check below
        // skips the web view.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            progressBarBooleanViewGONEViewVISIBLE = isLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mProgressBar.setVisibility(progressBarBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs on a content change (0x1) or a full rebind (0x8); content is null if it was
            // never set.
            BindingHelper.setData(this.webView, content);
        }
    }

    /* Static methods */
    /* inflate */
    public static ActivityWebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityWebViewBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_web_view, root, attachToRoot, bindingComponent);
    }

    public static ActivityWebViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_web_view, null, false), bindingComponent);
    }

    public static ActivityWebViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout; any other view, such as one
        // inflated from a different layout, is rejected here.
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(bindingComponent, view);
    }
}
