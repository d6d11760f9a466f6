/*
 * Gathers many unrelated callback interfaces into one class whose behaviour depends on two fields:
 * target, the object each callback acts on, and tag, which picks a branch where a method serves
 * more than one role. Constructors fix the pair, and an instance works only with the callbacks
 * whose casts match its target; a mismatched pair fails with ClassCastException at the first cast.
 * The methods cover window insets for two layouts, edit results from merge and split screens,
 * bookmark editing, consent-form display, a content query read into a map, WebView provider
 * forwarding, an app-set binder call, overlay event tracking and service logging.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.widget.c1_2;
import androidx.appcompat.widget.d3_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralsatec.pdfreadertools.BookmarkAddActivity;
import com.ralsatec.pdfreadertools.BookmarkListActivity;
import com.ralsatec.pdfreadertools.MergeActivity;
import com.ralsatec.pdfreadertools.R;
import com.ralsatec.pdfreadertools.SplitActivity;
import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.pz0;
import com.google.android.gms.internal.ads.z01;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.material.appbar.AppBarLayout;

import h0.f2_2;
import h0.h2_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import k4.i1_2;
import k4.o3_2;
import k4.s1_2;
import k4.u1_2;
import k4.u3_2;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import app.consent.ConsentDismissListener;
import app.consent.UmpConsentHelper;
import app.dialog.ItemClickListener;
import app.handlers.BookmarkSwipeCallback;
import app.pdf.model.MergeItem;
import app.pdf.model.PageSelection;
import app.pdf.model.PdfBookmarkItem;
import app.util.ToastUtil;

/** Multi-purpose callback; {@code tag} selects which behaviour applies to {@code target}. */
public class TaggedDelegate implements
        d3_2,
        c1_2,
        h0.t_2,
        a0.p,
        u1.n_2,
        n5.e_2,
        ItemClickListener,
        androidx.activity.result.ActivityResultCallback,
        pz0,
        w3.d_2,
        w3.b_2,
        v3.j_2,
        i4.o0_2,
        u3_2 {

    /**
     * Its runtime type depends on the constructor used, and each method casts it to the type it
     * needs.
     */
    public Object target;
    /**
     * Read only by k, onActivityResult, onEditResult and a_4 to choose a branch; the other methods
     * ignore it.
     */
    public int tag;

    /**
     * Tag 4 applies the insets to a CoordinatorLayout and any other tag to an AppBarLayout; both
     * branches return the insets they received unchanged.
     */
    @Override
    public h2_2 k(View view, h2_2 windowInsets) {
        switch (this.tag) {
            case 4:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Equal insets mean nothing changed, so the method returns before it triggers
                // another layout pass.
                if (Objects.equals(coordinatorLayout.S, windowInsets)) {
                    return windowInsets;
                }
                coordinatorLayout.S = windowInsets;
                // The layout draws when e() of the insets is positive or it has a background, and
                // setWillNotDraw gets the inverse of that.
                boolean willNotDraw = true;
                boolean hasInset = windowInsets.e() > 0;
                coordinatorLayout.T = hasInset;
                if (hasInset || coordinatorLayout.getBackground() != null) {
                    willNotDraw = false;
                }
                coordinatorLayout.setWillNotDraw(willNotDraw);
                f2_2 insetsImpl = windowInsets.a;
                if (!insetsImpl.m()) {
                    int childCount = coordinatorLayout.getChildCount();
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        View childAt = coordinatorLayout.getChildAt(childIndex);
                        if (childAt.getFitsSystemWindows() && ((v.e_2) childAt.getLayoutParams()).a != null && insetsImpl.m()) {
                            break;
                        }
                    }
                }
                coordinatorLayout.requestLayout();
                return windowInsets;
            default:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                appBarLayout.getClass();
                // Insets are kept only when the bar fits system windows, so a bar that does not
                // fit stores null and never draws for insets.
                h2_2 appliedInsets = appBarLayout.getFitsSystemWindows() ? windowInsets : null;
                if (!Objects.equals(appBarLayout.L, appliedInsets)) {
                    appBarLayout.L = appliedInsets;
                    // Drawing is enabled only when c0 is set and the top inset is above zero;
                    // layout is requested only when the stored insets changed.
                    appBarLayout.setWillNotDraw(!((appBarLayout.c0 == null || appBarLayout.getTopInset() <= 0) ? false : true));
                    appBarLayout.requestLayout();
                }
                return windowInsets;
        }
    }

    /**
     * Keeps the context as target; getLogger, logUnbind and logRebind rely on target being a
     * Context.
     */
    public TaggedDelegate(Context context) {
        this.tag = 27;
        o4_2.l(context);
        this.target = context;
    }

    @Override
    public void d(int step) {
    }

    /**
     * A result whose G is 0 makes the client call d with the value from o(); any other result goes
     * to the client's failure listener, and is dropped when no listener is set.
     */
    @Override
    public void l(t3.b_2 connectionResult) {
        if ((connectionResult.G == 0)) {
            w3.e_2 client = (w3.e_2) this.target;
            client.d(null, client.o());
            return;
        }

        w3.c_2 failedListener = ((w3.e_2) this.target).p;
        if (failedListener != null) {
            failedListener.q0(connectionResult);
        }
    }

    public i0.i_2 getTabAt(int index) {
        return null;
    }

    @Override
    public void m(int step) {
    }

    @Override
    public void o(int step, float progress) {
    }

    public i0.i_2 getTab(int index) {
        return null;
    }

    /**
     * Generic constructor; callers pick the tag that matches the type of the object they pass.
     */
    public TaggedDelegate(int tag, Object delegateValue) {
        this.tag = tag;
        this.target = delegateValue;
    }

    public boolean onExtraCommand(int position, int scrollState, Bundle data) {
        return false;
    }

    /**
     * Tag 14 and every other tag both go to onEditResult, which does its own switch on tag.
     */
    @Override
    public void onActivityResult(Object data) {
        switch (this.tag) {
            case 14:
            default:
                onEditResult((androidx.activity.result.ActivityResult) data);
        }
    }

    /**
     * Tag 7 wraps a new GestureDetector built from the context and listener, with a null handler
     * argument.
     */
    public TaggedDelegate(Context context, GestureDetector.SimpleOnGestureListener listener) {
        this.tag = 7;
        this.target = new GestureDetector(context, listener, null);
    }

    /**
     * Tag 14 applies a merge edit to the MergeActivity target and any other tag applies a split
     * edit to the SplitActivity target. Either way the activity's edit index is set back to -1
     * afterwards, even on a cancelled result, so a later result is not applied to a stale row.
     */
    public void onEditResult(androidx.activity.result.ActivityResult result) {
        switch (this.tag) {
            case 14:
                Log.d("XYZ_MergeActivity", "mergeEditActivityResultLauncher.onActivityResult: ");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Log.d("XYZ_MergeActivity", "onActivityResult: Activity.RESULT == OK");
                    if (((MergeActivity) this.target).editAtOrder < 0) {
                        Log.d("XYZ_MergeActivity", "onActivityResult: editAtOrder must be >=0,  if this value is -1, check the ItemOnClick().");
                    }

                    // The edited item comes back as a serialized extra, and its uri is rebuilt
                    // from uriString only when that string is present.
                    MergeItem mergeItem = (MergeItem) result.getData().getSerializableExtra("EXTRA_MERGE_ITEM");
                    String mergePath = mergeItem.uriString;
                    if (mergePath != null) {
                        mergeItem.uri = Uri.parse(mergePath);
                    }

                    MergeActivity mergeActivity = (MergeActivity) this.target;
                    MergeItem mergeItem1 = (MergeItem) mergeActivity.mergeItems.get(mergeActivity.editAtOrder);
                    // Only the all-pages flag and the page selection are copied, so the list entry
                    // keeps its other fields.
                    mergeItem1.isMergeAllPage = mergeItem.isMergeAllPage;
                    mergeItem1.pageSelection = mergeItem.pageSelection;

                    // totalPage counts the selected pages: a selection of {true, false, true}
                    // gives 2.
                    int count = 0;
                    int pageIndex = 0;
                    while (true) {
                        boolean[] selected = mergeItem1.pageSelection;
                        if (pageIndex >= selected.length) {
                            break;
                        }
                        if (selected[pageIndex]) {
                            count++;
                        }
                        pageIndex++;
                    }

                    mergeItem1.totalPage = count;

                    // Logs each selected page one-based; the same {true, false, true} logs
                    // "printPage: 1" and "printPage: 3".
                    int printIndex = 0;
                    while (true) {
                        boolean[] selectedToPrint = mergeItem1.pageSelection;
                        if (printIndex >= selectedToPrint.length) {
                            break;
                        }
                        if (selectedToPrint[printIndex]) {
                            Log.d("XYZ_MergeActivity", "printPage: " + (printIndex + 1));
                        }
                        printIndex++;
                    }

                    MergeActivity mergeActivity1 = (MergeActivity) this.target;
                    // The row is refreshed at the edit index before the merge controls update.
                    mergeActivity1.mergeAdapter.notifyItemChanged(mergeActivity1.editAtOrder);

                    ((MergeActivity) this.target).updateMergeControls();
                } else {
                    Log.d("XYZ_MergeActivity", "onActivityResult: Activity.RESULT == NOT OK");
                }
                ((MergeActivity) this.target).editAtOrder = -1;
                return;
            default:
                Log.d("XYZ_SplitActivity", "splitEditActivityResultLauncher.onActivityResult: ");

                if (result.getResultCode() == Activity.RESULT_OK) {
                    Log.d("XYZ_SplitActivity", "onActivityResult: Activity.RESULT == OK");

                    if (((SplitActivity) this.target).editIndex < 0) {
                        Log.d("XYZ_SplitActivity", "onActivityResult: editAtOrder >=0, then Edit the existing item.  if this value is -1. then new add");
                    }

                    PageSelection pageSelection = (PageSelection) result.getData().getSerializableExtra("EXTRA_SPLIT_ITEM");

                    SplitActivity splitActivity = (SplitActivity) this.target;
                    int index = splitActivity.editIndex;
                    // An index of -1 means a new entry, so the returned selection is appended, its
                    // row refreshed and the list redrawn; otherwise only the page flags and label
                    // are copied onto the existing entry.
                    if (index == -1) {
                        splitActivity.splitItems.add(pageSelection);
                        splitActivity.splitAdapter.notifyItemChanged(splitActivity.splitItems.indexOf(pageSelection));
                        ((SplitActivity) this.target).displayList();
                    } else {
                        PageSelection pageSelection1 = (PageSelection) splitActivity.splitItems.get(index);
                        pageSelection1.pageFlags = pageSelection.pageFlags;
                        pageSelection1.label = pageSelection.label;
                        splitActivity.splitAdapter.notifyItemChanged(splitActivity.editIndex);
                    }
                    ((SplitActivity) this.target).updateSplitButton();
                } else {
                    Log.d("XYZ_SplitActivity", "onActivityResult: Activity.RESULT == NOT OK");
                }
                ((SplitActivity) this.target).editIndex = -1;
                return;
        }
    }

    /**
     * Elapsed time is now minus the start: a start of 1000 ms and a current time of 1250 ms report
     * 250.
     */
    @Override
    public void g(int operationId, long startTimeMs, String eventName) {
        ((c3.f_2) target).M.e(operationId, System.currentTimeMillis() - startTimeMs, null, null, eventName);
    }

    /**
     * An empty or null app id cannot be logged, so it only warns through the service logger, and
     * does nothing when no service is set; otherwise the arguments are packed into a task handed
     * to the object returned by m().
     */
    @Override
    public void e(String appId, String eventName, Bundle bundle) {
        if (TextUtils.isEmpty(appId)) {
            i1_2 service = ((o3_2) target).Q;
            if (service != null) {
                k4.k0_2 logger = service.N;
                i1_2.e(logger);
                logger.K.b(eventName, "AppId not known when logging event");
                return;
            }
            return;
        }
        ((o3_2) target).m().x(new i.g_2(this, appId, eventName, bundle, 12));
    }

    /**
     * Forwards straight to the provider factory held in target.
     */
    @Override
    public String[] f() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    /**
     * The raw provider that createWebView returns is passed through zb.a_2.a with the boundary
     * interface class before it is returned.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) zb.a_2.a(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    /**
     * Tag 22 builds an i4.o_2 from the Application that target supplies; any other tag queries the
     * content provider and maps column 0 of each row to column 1.
     */
    @Override
    public Object a_4() {
        switch (this.tag) {
            default:
                q4_2 contentQuery = (q4_2) this.target;
                Cursor cursor = contentQuery.F.query(contentQuery.G, q4_2.N, null, null, null);
                // A null cursor and a cursor with no rows both give an immutable empty map.
                if (cursor == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    Map map;
                    // Up to 256 rows use m.a_2 sized to the row count; more use a HashMap with
                    // load factor 1.0, so for 300 rows the table is 512 buckets and never resizes.
                    if (count <= 256) {
                        map = new m.a_2(count);
                    } else {
                        map = new HashMap<>(count, 1.0F);
                    }
                    // A key that repeats keeps the value from its last row, because put replaces
                    // the earlier one.
                    while (cursor.moveToNext()) {
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                    return map;
                } finally {
                    // Closed on every path after the query, including the early return for zero
                    // rows.
                    cursor.close();
                }
            case 22:
                return new i4.o_2((Application) ((i4.r0_2) target).a_4());
        }
    }

    /**
     * Passes the cause straight to the v3.d_2 target; W below forwards the same way.
     */
    @Override
    public void V(int cause) {
        ((v3.d_2) target).V(cause);
    }

    /**
     * Same elapsed-time calculation as g, without an event name.
     */
    @Override
    public void b(int operationId, long startTimeMs) {
        ((c3.f_2) target).M.d(operationId, System.currentTimeMillis() - startTimeMs);
    }

    /**
     * Target is the swipe callback, and its activity's bookmark list is indexed by the clicked
     * position.
     */
    @Override
    public void onItemClicked(int position) {
        BookmarkListActivity bookmarkListActivity = ((BookmarkSwipeCallback) this.target).activity;
        bookmarkListActivity.getClass();
        Log.d("XYZ_BookmarkListActivity", "editBookmark: at=" + position + "  pdfBookmarkItemArr.size()=" + bookmarkListActivity.bookmarks.size());

        // Only positions below the list size open the editor, which is launched with the EDIT
        // command and the bookmark id; larger positions show a toast.
        if (position < bookmarkListActivity.bookmarks.size()) {
            Log.d("XYZ_BookmarkListActivity", "editBookmark: start to BookmarkAddActivity()");
            PdfBookmarkItem pdfBookmarkItem = (PdfBookmarkItem) bookmarkListActivity.bookmarks.get(position);
            pdfBookmarkItem.log();

            Intent intent = new Intent(bookmarkListActivity, BookmarkAddActivity.class);
            intent.putExtra("EXTRA_BOOKMARK_COMMAND", "EDIT");
            intent.putExtra("EXTRA_BOOKMARK_ID", pdfBookmarkItem.id);
            bookmarkListActivity.activityResultLauncher.launch(intent);
        } else {
            ToastUtil.showToast(bookmarkListActivity, R.string.bookmark_not_found_can_not_edit);
        }
    }

    /**
     * A null intent logs a warning; otherwise the intent action is logged. The target must be a
     * Context for getLogger.
     */
    public void logUnbind(Intent intent) {
        if (intent == null) {
            getLogger().K.c("onUnbind called with null intent");
            return;
        }
        String action = intent.getAction();
        getLogger().S.b(action, "onUnbind called for intent. action");
    }

    public void logRebind(Intent intent) {
        if (intent == null) {
            getLogger().K.c("onRebind called with null intent");
            return;
        }
        String action = intent.getAction();
        getLogger().S.b(action, "onRebind called. action");
    }

    /**
     * Sends one binder transaction to the app-set service and completes the task source through
     * the f4.g_2 callback that is written into the request.
     */
    @Override
    public void c(w3.i_2 apiClient, Object taskSource) {
        try {
            w3.e_2 gmsClient = (f4.b_2) apiClient;
            n4.h_2 completionSource = (n4.h_2) taskSource;
            f4.d_2 service = (f4.d_2) gmsClient.p();
            f4.g_2 callback = new f4.g_2(completionSource);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            // A 1 here marks the following parcelable as present, in the usual AIDL parcel layout.
            data.writeInt(1);
            // empty request parcelable
            d5.b_2.J0(data, d5.b_2.k0(data, 20293));
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 is made synchronously (flags 0), and readException throws any
                // exception the remote side wrote into the reply.
                service.F.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled whether or not the call threw.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // rethrow never returns, so the throw here is only there to satisfy Java's
            // reachability rules, and checked exceptions pass up unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public int i(Object obj) {
        return ((z.g_2) obj).b;
    }

    @Override
    public boolean j(Object obj) {
        return ((z.g_2) obj).c;
    }

    /**
     * Target is the tracker, and the event's code picks the tracker call.
     */
    public void handleOverlayEvent(z01 overlayEvent) {
        f3.l_2 tracker = (f3.l_2) target;
        String eventId = overlayEvent.b;
        tracker.getClass();
        boolean isEmpty = TextUtils.isEmpty(eventId);
        // A non-empty event id is stored only when the flag read through ii.ka is false.
        if (!isEmpty && !((Boolean) d3.q_2.d.c.a(ii.ka)).booleanValue()) {
            tracker.G = eventId;
        }
        int code = overlayEvent.a;
        // Code 8157 clears the stored id, H and F instead of reporting an event.
        if (code != 8157) {
            String eventName;
            switch (code) {
                case 8152:
                    eventName = "onLMDOverlayOpened";
                    tracker.b(eventName);
                    break;
                case 8153:
                    eventName = "onLMDOverlayClicked";
                    tracker.b(eventName);
                    break;
                case 8155:
                    eventName = "onLMDOverlayClose";
                    tracker.b(eventName);
                    break;
                case 8160:
                case 8161:
                case 8162:
                    // Codes 8160 to 8162 report a failure with the code as text, so 8161 sends
                    // {"error": "8161"}; codes not listed are ignored.
                    HashMap hashMap = new HashMap();
                    hashMap.put("error", String.valueOf(code));
                    tracker.c("onLMDOverlayFailedToOpen", hashMap);
                    break;
                default:
                    break;
            }
        } else {
            tracker.G = null;
            tracker.H = null;
            tracker.F = false;
        }
    }

    /**
     * flags is ignored; this only calls the two-argument constructor, which already sets tag 7.
     */
    public TaggedDelegate(Context context, GestureDetector.SimpleOnGestureListener listener, int flags) {
        this(context, listener);
        this.tag = 7;
    }

    /**
     * Only a single character goes to s1_2.f; null, "" or "ab" all give UNINITIALIZED. The result
     * is wrapped with tag 25.
     */
    public static TaggedDelegate of(String text) {
        u1_2 mode;
        if (TextUtils.isEmpty(text) || text.length() > 1) {
            mode = u1_2.UNINITIALIZED;
        } else {
            mode = s1_2.f(text.charAt(0));
        }
        return new TaggedDelegate(25, mode);
    }

    public TaggedDelegate() {
        this.tag = 8;
        // API level 26 and above gets i0.k_2, older levels i0.j_2, and both receive this instance.
        if (Build.VERSION.SDK_INT >= 26) {
            this.target = new i0.k_2(this);
        } else {
            this.target = new i0.j_2(this);
        }
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) zb.a_2.a(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    @Override
    public void W() {
        ((v3.d_2) target).W();
    }

    /**
     * Stores the loaded form and shows it only for consent status 2 or 0; any other status just
     * logs.
     */
    @Override
    public void n(i4.i_2 consentForm) {
        UmpConsentHelper umpConsentHelper = (UmpConsentHelper) target;
        umpConsentHelper.consentForm = consentForm;
        UmpConsentHelper.logConsentStatus(umpConsentHelper, "loadForm() : consentInformation.getConsentStatus()", umpConsentHelper.consentInfo.getConsentStatus());

        if (((UmpConsentHelper) target).consentInfo.getConsentStatus() == 2 || ((UmpConsentHelper) target).consentInfo.getConsentStatus() == 0) {
            UmpConsentHelper umpConsentHelper2 = (UmpConsentHelper) target;
            i4.i_2 form = umpConsentHelper2.consentForm;
            Activity activity = umpConsentHelper2.activity;
            ConsentDismissListener dismissListener = new ConsentDismissListener(this);
            form.getClass();
            // Showing must start on the main thread, otherwise this throws before any state
            // changes.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            i4.t0_2 formError;
            // h lets only the first show proceed; a repeat call gets error code 3 whose message
            // depends on l.
            if (!form.h.compareAndSet(false, true)) {
                formError = new i4.t0_2(3,
                        form.l ? "Privacy options form is being loading. Please try again later."
                        : "ConsentForm#show can only be invoked once.");
            } else {
                i4.m_2 formView = form.g;
                android.support.v4.media.b_2 pendingTask = formView.G;
                Objects.requireNonNull(pendingTask);
                // The pending task of the form view is posted to F, and lifecycle callbacks are
                // registered and kept in k.
                formView.F.post(new i4.l_2(pendingTask, 0));
                i4.g_2 lifecycleCallbacks = new i4.g_2(form, activity);
                form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                form.k.set(lifecycleCallbacks);
                form.b.a = activity;
                // A full-screen dialog with a transparent background (layout -1 by -1,
                // ColorDrawable 0) that the back key cannot cancel.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.g);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setFlags(16777216, 16777216);
                    form.j.set(dismissListener);
                    dialog.show();
                    form.f = dialog;
                    form.g.a("UMP_messagePresented", "");
                    return;
                }
                // With no window the dialog is never shown and a code 3 error is built instead.
                formError = new i4.t0_2(3, "Activity with null windows is passed in.");
            }
            // Both failure paths report their error through the same dismiss listener that a shown
            // form would use.
            dismissListener.onConsentFormDismissed(formError.a());
        } else {
            Log.d(UmpConsentHelper.TAG, "loadForm: ไม่ควรมี log บรรทัดนี้");
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Casts target to Context, fetches the logger through i1_2.b and passes it to i1_2.e before
     * returning it.
     */
    public final k4.k0_2 getLogger() {
        k4.k0_2 logger = i1_2.b((Context) target, null, null).N;
        i1_2.e(logger);
        return logger;
    }
}
