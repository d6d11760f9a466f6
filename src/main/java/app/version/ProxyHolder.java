/*
 * Acts as a multipurpose adapter whose role is set by its constructor and by the object stored in
 * target. It writes protocol-buffer fields to a q5_2 stream, runs analytics session start checks
 * against a SessionController, forwards menu, toolbar, swipe and connection callbacks, continues
 * app set ID tasks, handles activity results for the bookmark and reader screens, reads a
 * big-endian ByteBuffer, and creates typefaces from font entries. Most methods cast target to the
 * class their role needs without looking at type, so calling one on a holder built for another
 * role throws ClassCastException. The type field itself is read only by the int constructor and
 * the activity-result handlers.
 */
package app.version;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.q_2;

import com.ralsatec.pdfreadertools.BookmarkListActivity;
import com.ralsatec.pdfreadertools.R;
import com.ralsatec.pdfreadertools.ReadActivity;
import com.google.android.gms.internal.ads.e20;
import com.google.android.gms.internal.ads.r80;
import com.google.android.gms.internal.ads.rj1;
import com.google.android.gms.internal.ads.u61;
import com.google.android.gms.internal.ads.w90;
import com.google.android.gms.internal.ads.x8_2;
import com.google.android.gms.internal.ads.y8_2;
import com.google.android.gms.internal.ads.yv;
import com.google.android.gms.internal.measurement.a6_2;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.g5_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.o5_2;
import com.google.android.gms.internal.measurement.q5_2;
import com.google.android.gms.internal.measurement.q6_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import accessibility.ViewCommand;

import adquery.QueryInfo;

import analytics.AnalyticsConfig;
import analytics.AnalyticsContext;
import analytics.AnalyticsService;
import analytics.SessionController;

import apiclient.ConnectionFailureHandler;

import apierror.ApiFailure;

import appset.UriHelper;

import compat.CompatContentInfo;
import compat.CompatDelegate;
import app.core.TaggedDelegate;
import compat.ToolbarBarController;

import connection.ConnectionListener;

import fileutil.TempFiles;

import fontcontract.FontFile;

import fonts.FontFamilyEntry;
import fonts.FontFileEntry;

import graphics.ToolbarHost;
import graphics.TypefaceLoader;

import inputcontent.PlatformContentInfo;

import listeners.EventListener;

import matchers.IndexedMatcher;

import menu.MenuCallback;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuModel;

import provider.ApplicationModule;
import ads.consent.internal.ProviderAlias;
import ads.consent.internal.Supplier;

import status.ConnectionOutcome;

import tasks.TaskContinuation;
import tasks.TaskResult;

import threads.WorkerThread;

import app.util.ToastUtil;

import viewcompat.InsetsControllerApi30;
import viewcompat.InsetsControllerLegacy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public class ProxyHolder implements MenuCallback, PresenterCallback, q_2, androidx.activity.result.ActivityResultCallback, EventListener,
        x8_2, u61, ConnectionListener, TaskContinuation, ProviderAlias, ViewCommand {

    public static volatile ProxyHolder sInstance;
    /**
     * Role-specific object that methods cast before use; the int constructor fills it with an
     * empty collection, and the other constructors with the object they wrap or build.
     */
    public Object target;

    /**
     * Role code: 6 and 12 pick the collection made by the int constructor, 14 selects the
     * bookmark-list activity result path, and most other constructors fix it at 5, 8, 9, 11, 24 or
     * 26.
     */
    public final int type;

    public ProxyHolder(int type)
    {
        this.type = type;

        // Any type other than 6 or 12 gets a HashSet; type 6 gets the ConcurrentHashMap that
        // createFromFontInfo fills with native typeface handles.
        switch (type) {
            default: {
                target = new HashSet<>();
                break;
            }

            case 6: {
                target = new ConcurrentHashMap<>();
                break;
            }

            case 12: {
                target = new ArrayList<>();
                break;
            }
        }
    }

    /** Writes a {@code bytes} value, including a tag, to the stream. */
    public final void writeBytes(int fieldNumber, o5_2 value) {
        q5_2 o = (q5_2)target;
        // The tag goes first with wire type 2, the length-delimited type, and the payload follows
        // through C1 on the same stream.
        o.X1(fieldNumber, 2);
        o.C1(value);
    }

    /** Writes a {@code bool} value, including a tag, to the stream. */
    public final void writeBool(int fieldNumber, boolean value) {
        q5_2 o = (q5_2)target;
        o.X1(fieldNumber, 0);
        // A bool is a wire type 0 field carrying a single byte, 1 for true and 0 for false.
        o.x1(value ? (byte) 1 : (byte) 0);
    }

    /**
     * Starts a new session when the previous one has expired or a session start is still pending.
     */
    public final void onSessionCheck(boolean sessionControl, long j) {
        ((SessionController) target).checkOnWorkerThread();
        ((SessionController) target).checkInitialized();
    
        // Order matters: an expired session marks a start as pending and resets the session store
        // before the check time is recorded, and the pending flag, whether set here or earlier by
        // checkForeground, then makes startSession run with the same timestamp j.
        if (((SessionController) target).config().isSessionExpired(j)) {
          ((SessionController) target).config().sessionStartPending.set(true);
          ((SessionController) target).sessionStore().resetSession();
        }
    
        ((SessionController) target).config().lastSessionCheckTime.set(j);
    
        if (((SessionController) target).config().sessionStartPending.get()) {
          startSession(j);
        }
      }

    /**
     * The target parameter shadows the field, so this.target is the stream and target is the
     * schema object that serializes the message.
     */
    public final void writeMessage(int fieldNumber, b7_2 target, Object value) {
        q5_2 o = (q5_2)this.target;
        q6_2 message = (q6_2) value;
        o.X1(fieldNumber, 2);
        // Writes the size the message reports for this schema as the length prefix before the
        // body; the schema then writes the body through o.x, which the q5_2 constructor here sets
        // to this holder, so nested fields come back through these write methods.
        o.Y1(((g5_2)message).a(target));
        target.e(message, o.x);
    }

    /**
     * Records the start of a new session and logs the session start events.
     * @param currentTimeMillis the timestamp indicating when the session is being started
     */
    public final void startSession(long currentTimeMillis) {
        ((SessionController) target).checkOnWorkerThread();
    
        // When the analytics service is disabled nothing changes, so a pending start stays pending
        // for the next check.
        if (!((AnalyticsService) ((SessionController) target).service).isEnabled()) {
          return;
        }
        ((SessionController) target).config().lastSessionCheckTime.set(currentTimeMillis);
    
        ((SessionController) target).logger().debug.logValue(SystemClock.elapsedRealtime(), "Session started, time");
    
        // Example: a start at 5,000,999 ms gives session id 5000, which is stored as the _sid user
        // property, in config, and in the _s event bundle.
        final long longValue = 1000L;
    
        // The session id is the start time in seconds.
        final long j = currentTimeMillis / longValue;
        ((SessionController) target).events().setUserProperty("auto", "_sid", j, currentTimeMillis);
    
        ((SessionController) target).config().sessionId.set(j);
        ((SessionController) target).config().sessionStartPending.set(false);
    
        final Bundle b = new Bundle();
        b.putLong("_sid", j);

        ((SessionController) target).events().logEvent(currentTimeMillis, b,  "auto", "_s");
    
        // The _ssr event is logged only when the stored rollouts state is non-empty, carrying that
        // state under _ffr.
        final String rollouts = ((SessionController) target).config().rolloutsState.get();
        if (!TextUtils.isEmpty(rollouts)) {
          final Bundle b2 = new Bundle();
          b2.putString("_ffr", rollouts);
          ((SessionController) target).events().logEvent(currentTimeMillis, b2,  "auto", "_ssr");
        }
      }

    /** Writes a {@code sint64} value, including a tag, to the stream. */
    public final void writeSInt64(int fieldNumber, long value) {
        ((q5_2)target).U1(fieldNumber, (value << 1) ^ (value >> 63));
    }

    /** Writes a {@code sint32} value, including a tag, to the stream. */
    public final void writeSInt32(int fieldNumber, int value) {
        ((q5_2)target).Z1(fieldNumber, (value << 1) ^ (value >> 31));
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean b) {
        // Closing a submenu also closes its root menu before the close is forwarded to the n_2
        // target's callback J, if one is set.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        PresenterCallback cb = ((n_2) target).J;
        if (cb != null) cb.onCloseMenu(menu, b);
    }

    /**
     * Wraps the QueryInfo in an e20 built with 11 and passes it to Z while holding the target's
     * monitor, so it cannot interleave with s or other code synchronized on the same object.
     */
    @Override
    public final void c(Object obj) {
        rj1 rj = (w90) target;
        QueryInfo info = (QueryInfo) obj;
        synchronized (rj) {
            rj.Z(new e20(11, info));
        }
    }

    @Override
    public final boolean perform(View child) {
        boolean swipe =  ((SwipeDismissBehavior) target).s(child);

        // When s accepts the child, it is moved one full width sideways and made transparent, and
        // the same answer is returned.
        if (swipe) {
            final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            final int direction =  ((SwipeDismissBehavior) target).d;
            // Move the view off to the left for a start-to-end swipe in RTL or an end-to-start swipe in LTR,
            // otherwise off to the right.
            boolean towardsLeft = (direction == 0 && isRtl) || (direction == 1 && !isRtl);
            // Example: a 300 px wide child in a left-to-right layout with direction 1 moves by
            // -300; any direction other than 0 or 1 always moves right.
            final int width = child.getWidth();
            child.offsetLeftAndRight(towardsLeft ? -width : width);
            child.setAlpha(0f);
            ((SwipeDismissBehavior) target).getClass();
        }

        return swipe;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Always reports the item as not handled.
        return false;
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        // The n_2 target's own menu H is not treated as a submenu; other menus are cast to
        // SubMenuModel, whose item getClass call throws NullPointerException if item is null, and
        // then forwarded to J, with false when no callback is set.
        if (menu == ((n_2) target).H) return false;
        ((SubMenuModel) menu).item.getClass();
        PresenterCallback cb = ((n_2) target).J;
        return cb!=null ? cb.onOpenSubMenu(menu):false;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Both branches cast to ActivityResult and call the typed overload, which does the type 14
        // split itself.
        switch (type) {
            case 14: {
                onActivityResult((androidx.activity.result.ActivityResult) obj);
                return;
            }

            default:
                onActivityResult((androidx.activity.result.ActivityResult) obj);
        }

    }

    @Override
    public final Object then(TaskResult task) {
        UriHelper helper = (UriHelper) target;
        // The task passes through unchanged unless it failed without being canceled and its
        // exception is an ApiFailure. Codes 43001, 43002, 43003 and 17 are retried by requesting
        // from the helper's fallback; 43000 and 15 are replaced by o4_2.p applied to a new
        // Exception with a readable message; any other code, such as 7, returns the original task.
        if (!task.isSuccessful() && !task.canceled) {
            Exception exception = task.getException();
            if (exception instanceof ApiFailure) {
                int code = ((ApiFailure) exception).status.code;
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    Exception failure;
                    if (code == 43000) {
                        failure = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        if (code != 15) {
                            return task;
                        }
                        failure = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    task = o4_2.p(failure);
                } else {
                    // These errors are retried with the fallback source.
                    task = helper.fallback.request();
                }
            }
        }
        return task;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        ActionMenuView menuView = ((ToolbarBarController) target).decor.a.F;
        // The overflow counts as showing only when the decor's menu view and its n_2 presenter
        // exist and the presenter's f returns true.
        boolean overflowShowing;
        if (menuView != null) {
            n_2 presenter = menuView.b0;
            overflowShowing = presenter != null && presenter.f();
        } else {
            overflowShowing = false;
        }
        // With the overflow showing, the window callback is told panel 108 closed; otherwise panel
        // 108 is opened only if onPreparePanel agrees for panel 0.
        if (overflowShowing) {
            ((ToolbarBarController) target).windowCallback.onPanelClosed(108, menu);
        } else if (((ToolbarBarController) target).windowCallback.onPreparePanel(0, null, menu)) {
            ((ToolbarBarController) target).windowCallback.onMenuOpened(108, menu);
        }
    }

    /**
     * Type 14 holders wrap a BookmarkListActivity and toast a success message when the returned
     * intent flags an added bookmark; any other type treats target as a ReadActivity and jumps its
     * PDF view to the returned page. Only RESULT_OK results are acted on; other result codes are
     * only logged.
     */
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        switch (type) {
            case 14: {
                Log.d("DEV_BookmarkListActivity", "addBookmarkActivityResultLauncher.onActivityResult: ");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Log.d("DEV_BookmarkListActivity", "onActivityResult: Activity.RESULT == OK");

                    boolean re = result.getData().getBooleanExtra("EXTRA_ADD_BOOKMARK_RESULT", false);
                    Log.d("DEV_BookmarkListActivity", "re = "+re);
                    if (re) ToastUtil.showToast(((BookmarkListActivity) target).activity, R.string.edit_bookmark_success);
                } else {
                    Log.d("DEV_BookmarkListActivity", "onActivityResult: Activity.RESULT == NOT OK");
                }
                return;
            }

            default: {
                Log.d("DEV_ReadActivity", "selectBookmarkListActivityResultLauncher.onActivityResult: ");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Log.d("DEV_ReadActivity", "onActivityResult: Activity.RESULT == OK");

                    // A missing page extra yields -1, which is passed to jumpTo as is.
                    int atPage = result.getData().getIntExtra("EXTRA_SELECT_AT_PAGE", -1);
                    Log.d("DEV_ReadActivity", "atPage = "+atPage);

                    ((ReadActivity) target).pdfView.jumpTo(atPage);
                } else {
                    Log.d("DEV_ReadActivity", "onActivityResult: Activity.RESULT == NOT OK");
                }
            }
        }

    }


    @Override
    public final void s(Throwable th) {
        // Forwards the throwable's message, which may be null, in an r80 to Z under the same lock
        // that c uses.
        rj1 rj = (w90) target;
        String message = th.getMessage();
        synchronized (rj) {
            rj.Z(new r80(message, 1));
        }
    }

    @Override
    public final void i(y8_2 event) {
        yv listener = (yv) target;
        listener.c(event);
    }

    @Override
    public final Object get() {
        // Builds a fresh ApplicationModule from the supplied Application on each call, so repeated
        // calls return distinct instances.
        Application application = (Application) ((Supplier) target).get();
        return new ApplicationModule(application);
    }

    @Override
    public final boolean g(String s) {
        // Starts a new WorkerThread built with 1 and the string, and reports true without waiting
        // for it.
        new WorkerThread(1, s).start();
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public final void onConnectionFailed(ConnectionOutcome result) {
        ((ConnectionFailureHandler) target).onConnectionFailed(result);
    }

    public final void checkForeground() {
        boolean foreground;
        ((SessionController) target).checkOnWorkerThread();

        AnalyticsConfig config = ((SessionController) target).config();
        // Uses the current wall-clock time; an expired session is only marked pending, and a start
        // happens here only when the process is in the foreground. Otherwise the pending flag
        // stays set, so the next onSessionCheck starts the session.
        if (config.isSessionExpired(System.currentTimeMillis())) {
          ((SessionController) target).config().sessionStartPending.set(true);
          ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo();
          ActivityManager.getMyMemoryState(app);
          foreground = (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);

          if (foreground) {
            ((SessionController) target).logger().debug.log("Detected application was in foreground");
            startSession(System.currentTimeMillis());
          }
        }
    }

    /** Writes a {@code double} value, including a tag, to the stream. */
    public final void writeDouble(int fieldNumber, double value) {
        q5_2 o = (q5_2)target;
        // The double goes out as its raw 64-bit pattern through the same O1 call as fixed64, so
        // NaN payloads are kept.
        o.O1(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /** Writes a {@code float} value, including a tag, to the stream. */
    public final void writeFloat(int fieldNumber, float value) {
        q5_2 o = (q5_2)target;
        // The float goes out as its raw 32-bit pattern through R1, matching writeFixed32.
        o.R1(fieldNumber, Float.floatToRawIntBits(value));
    }



    /**
     * Picks the API 30 insets controller on SDK 30 and later and the legacy one below it, both
     * built from the view.
     */
    public ProxyHolder(View view) {
        type = 8;
        if (Build.VERSION.SDK_INT >= 30) {
            this.target = new InsetsControllerApi30(view);
        }
        else {
            this.target = new InsetsControllerLegacy(view);
        }
    }

    /**
     * Always uses the API 30 wrapper, since a WindowInsetsController only exists from that level
     * on.
     */
    public ProxyHolder(WindowInsetsController insetsController) {
        type = 8;
        this.target = new InsetsControllerApi30(insetsController);
    }

    public ProxyHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        type = 9;
        // Chooses PlatformContentInfo from SDK 25 up and CompatContentInfo below it.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new PlatformContentInfo(contentUri, description, linkUri);
        }
        else {
            this.target = new CompatContentInfo(contentUri, description, linkUri, 5, 0);
        }
    }

    /**
     * Links the stream back to this holder through output.x, which writeMessage and writeGroup
     * pass to the schema, so the holder must be built before nested messages are written. A null
     * stream throws NullPointerException before any field is set.
     */
    public ProxyHolder(q5_2 output) {
        Charset charset = a6_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        } else {
            type = 24;
            this.target = output;
            output.x = this;
        }

    }

    public ProxyHolder(AnalyticsContext object) {
        type = 26;
        o4_2.l(object);
        this.target = object;
    }

    public ProxyHolder(CompatDelegate object) {
        type = 5;
        this.target = object;
    }

    /**
     * Sets the caller's buffer to big-endian order, which changes that buffer for every other user
     * and makes readUInt32 read the most significant byte first.
     */
    public ProxyHolder(ByteBuffer buffer) {
        type = 11;
        this.target = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Generic form that keeps whatever type code and target it is given, unchecked.
     */
    public ProxyHolder(int t, Object target) {
        this.type = t;
        this.target = target;
    }

    /** Read a {@code uint32} value from the internal buffer. */
    public final long readUInt32() {
        // Masks the signed int into a long, so bytes FF FF FF FF read as 4294967295 rather than
        // -1; the position advances by four, and BufferUnderflowException is thrown if fewer
        // remain.
        return ((ByteBuffer)target).getInt() & 0xFFFFFFFFL;
    }

    /**
     * Skips the next {@code n} input bytes.
     */
    public final void skipBytes(int n) {
        ((Buffer)target).position(((ByteBuffer)target).position()+n);
    }

    /** Writes a {@code fixed32} value, including a tag, to the stream. */
    public final void writeFixed32(int fieldNumber, int value) {
        ((q5_2)target).R1(fieldNumber, value);
    }

    /** Writes a {@code sfixed32} value, including a tag, to the stream. */
    public final void writeSFixed32(int fieldNumber, int value) {
        ((q5_2)target).R1(fieldNumber, value);
    }

    /** Writes an {@code fixed64} value, including a tag, to the stream. */
    public final void writeFixed64(int fieldNumber, long value) {
        ((q5_2)target).O1(fieldNumber, value);
    }

    /** Writes an {@code sfixed64} value, including a tag, to the stream. */
    public final void writeSFixed64(int fieldNumber, long value) {
        ((q5_2)target).O1(fieldNumber, value);
    }

    /** Writes a {@code int32} value, including a tag, to the stream. */
    public final void writeInt32(int fieldNumber, int value) {
        ((q5_2)target).T1(fieldNumber, value);
    }

    /** Writes an {@code int64} value, including a tag, to the stream. */
    public final void writeInt64(int fieldNumber, long value) {
        ((q5_2)target).U1(fieldNumber, value);
    }

    /** Writes a {@code uint32} value, including a tag, to the stream. */
    public final void writeUInt32(int fieldNumber, int value) {
        ((q5_2)target).Z1(fieldNumber, value);
    }


    /** Writes an {@code uint64} value, including a tag, to the stream. */
    public final void writeUInt64(int fieldNumber, long value) {
        ((q5_2)target).U1(fieldNumber, value);
    }

    /** Writes an {@code enum} value, including a tag, to the stream. */
    public final void writeEnum(int fieldNumber, int value) {
        ((q5_2)target).T1(fieldNumber, value);
    }

    /** Writes a {@code group} field, including tags, to the stream. */
    public final void writeGroup(int fieldNumber, b7_2 target, Object value) {
        q5_2 o = (q5_2)this.target;
        q6_2 message = (q6_2) value;
        // Unlike writeMessage, no length is written: the body sits between a start tag of wire
        // type 3 and an end tag of wire type 4 with the same field number.
        o.X1(fieldNumber, 3);
        target.e(message, o.x);
        o.X1(fieldNumber, 4);
    }
    
    /** Writes a group tag to the stream. */
    public final void writeGroupStart(int fieldNumber) {
        ((q5_2)target).X1(fieldNumber, 3);
    }

    /** Writes an end group tag to the stream. */
    public final void writeGroupEnd(int fieldNumber) {
        ((q5_2)target).X1(fieldNumber, 4);
    }

    /**
     * Needs a holder whose target is a ConcurrentHashMap, as the type 6 constructor makes. It
     * picks the closest font for style, builds it with TypefaceLoader, caches it under its
     * resource key, then reads the Typeface's private native_instance through reflection and maps
     * that handle to the family entry. Returns null when the family has no entries.
     */
    public Typeface createFromFontInfo(Context context, FontFamilyEntry entry, Resources resources, int style) {
        ToolbarHost matcher = new TaggedDelegate(5, this);
        FontFileEntry bestFont = (FontFileEntry) findBestFont(entry.entries, style, matcher);
        if (bestFont == null) return null;

        Typeface typeface = TypefaceLoader.impl.createFromResourcesFamilyXml(context, resources, bestFont.resourceId, bestFont.fileName, style);
        if (typeface != null) {
            String key = TypefaceLoader.cacheKey(resources, bestFont.resourceId, bestFont.fileName, 0, style);
            TypefaceLoader.cache.put(key, typeface);
        }

        long nativeInstance = 0;
        if (typeface != null) {
            try {
                // If the field lookup or access fails, the error is logged and nativeInstance
                // stays 0, so no map entry is added but the typeface is still returned.
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                Object o = field.get(typeface);
                nativeInstance = ((Number) o).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        if (nativeInstance != 0)  ((ConcurrentHashMap)target).put(nativeInstance, entry);

        return typeface;
    }

    /**
     * Copies the stream into a temporary file because the Typeface is created from a path here;
     * the file is deleted in finally after createFromFile returns, and a missing temp file, a
     * failed copy or a RuntimeException all give null.
     */
    public Typeface createFromInputStream(Context context, InputStream is) {
        final File tmpFile = TempFiles.createTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (TempFiles.copyStreamToFile(tmpFile, is)) return Typeface.createFromFile(tmpFile.getPath());
            else return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Same temp-file route as createFromInputStream, with the bytes copied from resource id in
     * res.
     */
    public Typeface createFromResourcesFamilyXml(Context context, Resources res, int id, String path, int style) {
        File tmpFile = TempFiles.createTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (TempFiles.copyResourceToFile(tmpFile, res, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            } else {
                return null;
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public Typeface createFromFontFamilyFiles(Context context, FontFile[] entry, int style) {
        // An empty array gives null before any font is picked; otherwise the best match's uri is
        // opened through the content resolver, an IOException gives null, and the stream is closed
        // quietly in finally even on success.
        if (entry.length < 1) return null;
        
        FontFile bestFont = findBestFontFile(style, entry);

        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(bestFont.uri);
            return createFromInputStream(context, is);
        } catch (IOException e) {
            return null;
        } finally {
            TempFiles.closeQuietly(is);
        }
    }

    public static Object findBestFont(Object[] fonts, int style, ToolbarHost matcher) {
        // Example: style 3 targets weight 700 italic; a 700 upright font scores 1 and a 600 italic
        // font scores 200, so the upright bold wins. Only bits 1 and 2 of style are read.
        final int targetWeight = (style & 1) == 0 ? 400 : 700;
        final boolean targetItalic = (style & 2) != 0;

        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object font : fonts) {

            // Lower scores are closer in weight and style; the first of equal scores wins.
            int i = Math.abs(matcher.getWeight(font) - targetWeight) * 2
                             + (matcher.isItalic(font) == targetItalic ? 0 : 1);

            // The null check accepts the first font whatever its score; an empty array leaves best
            // null.
            if (best == null || bestScore > i) {
                best = font;
                bestScore = i;
            }
        }
        return best;
    }

    public FontFile findBestFontFile(int style, FontFile[] entry) {
        // Delegates to findBestFont with an IndexedMatcher built with 7 and this holder as the
        // matcher.
        return (FontFile) findBestFont(entry, style, new IndexedMatcher(7, this));
    }

}
