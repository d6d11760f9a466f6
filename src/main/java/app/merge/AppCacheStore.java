/*
 * Keeps several unrelated kinds of state in five untyped fields, and each method casts those
 * fields to the types that one constructor stores. The int constructor builds a bitmap cache whose
 * two comparator-ordered queues trimCache shrinks under lock. The AppDatabase constructor sets up
 * bookmark write adapters, one of which deleteBookmark runs in a transaction. The TabsService
 * constructor holds a custom tabs service and callback that notifyService calls through a binder,
 * and the byte array constructor parses an ASN.1 enveloped message whose wrapper getEncoded
 * returns encoded.
 */
package app.merge;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.algorithm.AlgorithmId;
import app.asn1.Asn1Group;
import app.asn1.Asn1List;
import app.asn1.Asn1Oid;
import app.asn1.Asn1Reader;
import app.asn1.Asn1Value;
import app.auth.DefaultOptions;
import app.browser.SessionCallback;
import app.cache.CachedBitmap;
import app.client.ClientConfig;
import app.cms.ContentException;
import app.cms.ContentUtils;
import app.cms.EncryptedPayload;
import app.collection.ItemSet;
import app.dao.DaoQueryAdapter;
import app.dao.DaoStatement;
import app.encoding.EncodedData;
import app.envelope.ContentWrapper;
import app.envelope.EncryptedInfo;
import app.envelope.EnvelopedContent;
import app.envelope.OriginatorData;
import app.pdf.model.PdfBookmarkItem;
import app.recipient.RecipientStores;
import app.sqlite.SupportSqliteStatement;
import app.storage.PdfHistoryInsertAdapter;
import db.SupportSqliteDatabase;
import app.tabs.TabsCallback;
import app.tabs.TabsService;
import app.tabs.TabsServiceProxy;
import app.tabs.TabsServiceStub;
import app.util.QueueComparator;

import com.ralsatec.pdfreadertools.database.AppDatabase;
import com.google.android.gms.internal.measurement.x_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.PriorityQueue;

// The fields take different roles depending on which constructor built the instance.
public final class AppCacheStore implements EncodedData {
    public Object lock;
    public Object extra;
    public Object secondary;
    public Object primary;
    public Object tertiary;

    /**
     * Any mode but 3 builds the bitmap cache: both queues share one comparator and start with
     * capacity 120, the same bound trimCache enforces. Mode 3 only sets extra to the default
     * options and leaves the other fields null.
     */
    public AppCacheStore(int mode) {
        if (mode != 3) {
            lock = new Object();
            QueueComparator comp = new QueueComparator(1, this);
            extra = comp;
            secondary = new PriorityQueue<>(120, comp);
            primary = new PriorityQueue<>(120, comp);
            tertiary = new ArrayList<>();
            return;
        }
        extra = DefaultOptions.DEFAULT;
    }

    public void deleteBookmark(PdfBookmarkItem pdfBookmarkItem) {
        ((SupportSqliteDatabase) primary).assertNotMainThread();
        ((SupportSqliteDatabase) primary).beginTransaction();
        // setTransactionSuccessful is reached only when the delete ran without throwing, so
        // endTransaction commits in that case and rolls back otherwise.
        try {
            PdfHistoryInsertAdapter adapter = (PdfHistoryInsertAdapter) tertiary;
            // In the AppDatabase layout, tertiary is the mode 0 BookmarkWriteAdapter, which binds
            // only the item's id into its DELETE. The inner finally returns the statement to the
            // adapter even when executeUpdateDelete throws.
            SupportSqliteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, pdfBookmarkItem);
                statement.executeUpdateDelete();
            } finally {
                adapter.release(statement);
            }
            ((SupportSqliteDatabase) primary).setTransactionSuccessful();
        } finally {
            ((SupportSqliteDatabase) primary).endTransaction();
        }
    }

    // Recycles cached bitmaps until both queues together hold fewer than 120 entries
    public void trimCache() {
        // primary is drained first, and secondary only after primary is empty. Each poll takes the
        // comparator's head. Example: 5 in primary and 130 in secondary (135 in total) recycles
        // all 5 from primary, then 11 from secondary, leaving 119. Recycled bitmaps must not be
        // drawn again.
        synchronized (lock) {
            PriorityQueue busyQueue = (PriorityQueue) primary;
            PriorityQueue freeQueue = (PriorityQueue) secondary;
            while (freeQueue.size() + busyQueue.size() >= 120 && !busyQueue.isEmpty()) {
                CachedBitmap cached = (CachedBitmap) busyQueue.poll();
                cached.bitmap.recycle();
            }
            while (freeQueue.size() + busyQueue.size() >= 120) {
                if (freeQueue.isEmpty()) break;
                CachedBitmap cached = (CachedBitmap) freeQueue.poll();
                cached.bitmap.recycle();
            }
        }
    }

    /**
     * primary is a fresh object that serves only as the monitor in notifyService. extra starts
     * null, so no session id is sent.
     */
    public AppCacheStore(TabsService service, SessionCallback callback, ComponentName component) {
        primary = new Object();
        secondary = service;
        tertiary = callback;
        lock = component;
        extra = null;
    }

    /**
     * tertiary gets the delete adapter (mode 0) and lock gets the update adapter (mode 1).
     * deleteBookmark runs its transaction on primary.
     */
    public AppCacheStore(AppDatabase appDatabase) {
        primary = appDatabase;
        secondary = new DaoQueryAdapter(this, appDatabase, 7);
        tertiary = new BookmarkWriteAdapter(appDatabase, 0);
        lock = new BookmarkWriteAdapter(appDatabase, 1);
        extra = new DaoStatement(this, appDatabase, 1);
    }

    /**
     * Valid for instances from the byte array constructor, where secondary holds the parsed
     * wrapper.
     */
    @Override
    public byte[] getEncoded() throws IOException {
        return ((ContentWrapper) secondary).getEncoded();
    }

    /**
     * Reads a single ASN.1 object from the bytes. Read errors, wrong types and bad arguments are
     * all turned into ContentException, so callers handle a single exception type.
     */
    public AppCacheStore(byte[] bArr) throws ContentException
    {
        int marker = ContentUtils.marker;
        Asn1Reader reader = new Asn1Reader(bArr);
        ContentWrapper wrapper;
        try
        {
            wrapper = ContentWrapper.parse(reader.readObject());
            if (wrapper == null) {
                throw new ContentException("No content found.");
            }
        }
        catch (IOException e)
        {
            throw new ContentException("IOException reading content.", e);
        }
        catch (ClassCastException e) {
            throw new ContentException("Malformed content.", e);
        }
        catch (IllegalArgumentException e) {
            throw new ContentException("Malformed content.", e);
        }
        this.secondary = wrapper;
        try
        {
            Asn1Value value = wrapper.content;
            EnvelopedContent envelope;
            // Content that is already enveloped is used as is. Any other non-null value is wrapped
            // in a one-element list and parsed as enveloped content.
            if (value instanceof EnvelopedContent) {
                envelope = (EnvelopedContent) value;
            } else if (value != null) {
                envelope = new EnvelopedContent(Asn1List.of(value));
            } else {
                envelope = null;
            }

            OriginatorData originator = envelope.originator;
            // extra is set only when the envelope carries an originator; otherwise it stays null.
            if (originator != null) this.extra = new com.google.android.material.datepicker.i_2(originator);

            Asn1Group recipients = envelope.recipients;

            EncryptedInfo encryptedInfo = envelope.encryptedInfo;
            // tertiary keeps the algorithm id, which is read back below as the key algorithm for
            // the recipient stores.
            this.tertiary = encryptedInfo.algorithm;

            byte[] encoded = encryptedInfo.payload.bytes;
            x_2 content = new x_2(encoded);
            Object algorithm = this.tertiary;
            Asn1Oid contentType = encryptedInfo.contentType;
            // The payload pairs the declared content type with the raw encrypted bytes. primary
            // then holds the recipient stores built from the recipient set, the algorithm and this
            // payload.
            EncryptedPayload payload = new EncryptedPayload(contentType, content);
            this.primary = RecipientStores.build(recipients, (AlgorithmId) algorithm, payload);
            this.lock = envelope.attributes;
        }
        catch (ClassCastException e) {
            throw new ContentException("Malformed content.", e);
        } catch (IllegalArgumentException e) {
            throw new ContentException("Malformed content.", e);
        }
    }

    /**
     * Passes the fields to ClientConfig in a fixed order, cast as Account, ItemSet, String, String
     * and DefaultOptions. A mode 3 instance supplies null for all but extra.
     */
    public ClientConfig toRequest() {
        return new ClientConfig((Account) primary, (ItemSet) secondary, (String) tertiary, (String) lock, (DefaultOptions) extra);
    }


    /**
     * If extra holds no PendingIntent, as the TabsService constructor leaves it, the bundle goes
     * out without a session id.
     */
    public void notifyService(String url) {
        Bundle bundle = new Bundle();
        PendingIntent sessionId = (PendingIntent) extra;
        if (sessionId != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
        }
        // Holding primary serializes calls that share the one service proxy and callback.
        synchronized (primary)
        {
            try
            {
                IInterface callback = (TabsCallback) tertiary;

                TabsServiceProxy proxy = (TabsServiceProxy) secondary;

                // Both parcels come from the shared pool and are recycled in the finally, whatever
                // the outcome.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The arguments are written in the order the remote side reads them: interface
                    // token, callback binder (or null), url, a 1, and then the bundle.
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    obtain.writeString(url);
                    obtain.writeInt(1);
                    bundle.writeToParcel(obtain, 0);
                    if (!proxy.remote.transact(8, obtain, obtain2, 0))
                    {
                        int code = TabsServiceStub.defaultCode;
                    }
                    // readException rethrows any exception the remote side reported; it is not
                    // caught here unless it is a RemoteException. The int that follows is read and
                    // discarded.
                    obtain2.readException();
                    obtain2.readInt();
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            catch (RemoteException e) {
                // A failed binder call is swallowed, and the caller gets no signal.
                return;
            }
        }
    }
}
