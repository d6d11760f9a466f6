/*
 * Resets shared state for each Robolectric test and stands in for the device's media store, backed
 * by temp files. setUp must run first: it clears the two static lists, drops the cached consent
 * component and registers Media for the "media" authority. The lists grow together, so a file's id
 * in its content URI is its 1-based position in them. addPdf and Media.insert append and then use
 * the new size as the id, while name, bytes, pageTexts, query and openFile subtract one to index
 * back. The other helpers build and read PDFs with PDFBox, find edit fields, fake the API level,
 * and send intents through a Parcel.
 */
package testutil;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralsatec.pdfreadertools.database.AppDatabase;

import ads.consent.internal.ConsentComponent;

import org.robolectric.RuntimeEnvironment;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part for tests and the launcher: a device id, and a media store ("media" authority)
 * that keeps inserted and picked files as temp files and answers their name and size.
 */
public final class TestHost {
    /**
     * Parallel lists: names.get(i) is the display name of files.get(i), and both are reached
     * through id i + 1.
     */
    private static final List<String> names = new ArrayList<>();
    private static final List<File> files = new ArrayList<>();

    public static Context setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Dropping the static instance makes ConsentComponent.of build a new component, with a new
        // u0_2 that reads this test's preferences.
        AppDatabase.instance = null;
        ConsentComponent.instance = null;
        // A fixed ANDROID_ID gives code that reads the device id the same value in every test.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        names.clear();
        files.clear();
        // MediaStore URIs use the "media" authority, so the app's resolver calls for them reach
        // this provider and its lists.
        Robolectric.setupContentProvider(Media.class, "media");
        return context;
    }

    /** A PDF with one page per text, encrypted with the user password when one is given; served by the media store. */
    public static Uri addPdf(String name, String password, String... pageTexts) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            for (String text : pageTexts) {
                // A default PDPage is US Letter, 612 by 792 points, so an offset of 72, 700 puts
                // the line an inch from the left and near the top.
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    // The standard Helvetica font only encodes a limited character set, so page
                    // texts outside it make showText throw.
                    content.setFont(PDType1Font.HELVETICA, 12);
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            if (password != null) {
                // The same string is used as the owner and user password; a default
                // AccessPermission grants every permission.
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                // The key length is set before protect, and encryption takes effect when the
                // document is saved.
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            File file = newFile(name);
            doc.save(file);
            // The id is the list size after newFile appended, so the first PDF after setUp gets
            // .../external_primary/file/1.
            return MediaStore.Files.getContentUri("external_primary").buildUpon().appendPath(String.valueOf(files.size())).build();
        }
    }

    public static byte[] bytes(Uri uri) throws IOException {
        return Files.readAllBytes(file(uri).toPath());
    }

    public static String name(Uri uri) {
        // An id with no entry throws IndexOutOfBoundsException here; Media.query catches it.
        return names.get((int) ContentUris.parseId(uri) - 1);
    }

    /** The text of each page of a stored PDF, opened with the password when one is given. */
    public static List<String> pageTexts(Uri uri, String password) throws IOException {
        List<String> texts = new ArrayList<>();
        try (PDDocument doc = PDDocument.load(file(uri), password == null ? "" : password)) {
            PDFTextStripper stripper = new PDFTextStripper();
            // PDFBox pages are 1-based. Setting start and end to the same page makes each getText
            // call extract only that page, and trim drops the line breaks the stripper adds. For
            // example, three page texts come back as three entries in order.
            for (int page = 1; page <= doc.getNumberOfPages(); page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                texts.add(stripper.getText(doc).trim());
            }
        }
        return texts;
    }

    /** The first EditText in a view tree, depth first; null when there is none. */
    public static EditText findEditText(View view) {
        // Checks a view before its children, in child order, so the first match in preorder wins.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs a step as on a device of the given API level, which Build.VERSION.SDK_INT reads meanwhile. */
    public static void onSdk(int sdk, ThrowingRunnable step) throws Exception {
        // The real value is kept so the finally block can restore it even when the step throws;
        // otherwise later tests would keep the faked level.
        int real = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        try {
            step.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", real);
        }
    }

    public interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** The intent as another process would get it: extras serialized and read back. */
    public static Intent parcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // The position goes back to 0 after writing; otherwise createFromParcel would start
        // reading at the end of the data.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static File newFile(String name) throws IOException {
        // The temp file is deleted when the JVM exits. The name and file are appended together so
        // both lists keep the same indexes.
        File file = File.createTempFile("media", ".bin");
        file.deleteOnExit();
        names.add(name);
        files.add(file);
        return file;
    }

    private static File file(Uri uri) throws FileNotFoundException {
        int index = (int) ContentUris.parseId(uri) - 1;
        // Id 0, a negative id or one past the end gives FileNotFoundException, the exception
        // openFile declares. For example, id 0 gives index -1.
        if (index < 0 || index >= files.size()) throw new FileNotFoundException(uri.toString());
        return files.get(index);
    }

    /**
     * The provider behind the "media" authority. insert creates a new empty temp file, openFile
     * opens it in the caller's mode, and query reports its name and size. Every type is reported
     * as PDF, and delete and update change nothing and return 0 rows.
     */
    public static final class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded successfully.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // As the media store does, the video collection takes no other kind of file.
            if (uri.getPathSegments().contains("video") && !values.getAsString(MediaStore.MediaColumns.MIME_TYPE).startsWith("video/")) return null;
            try {
                // The stored name comes from DISPLAY_NAME; when that value is absent, the name
                // kept is null.
                newFile(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            } catch (IOException e) {
                // If no temp file can be made, the insert fails with null, the same way a provider
                // reports a row it could not insert.
                return null;
            }
            // The id is appended to the caller's collection URI. For example, a third insert into
            // .../video/media returns .../video/media/3.
            return uri.buildUpon().appendPath(String.valueOf(files.size())).build();
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns mode strings such as "r", "w" or "rw" into open flags. Bytes written
            // through the returned descriptor land in the temp file, whose length query then
            // reports.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The projection is ignored: there are always exactly these two columns, the ones read
            // for an opened document.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            try {
                // For an unknown id, name throws IndexOutOfBoundsException before file is reached.
                // Both exceptions are caught, so the cursor comes back empty.
                cursor.addRow(new Object[] {name(uri), file(uri).length()});
            } catch (FileNotFoundException | IndexOutOfBoundsException e) {
                // an unknown file gives no row
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as application/pdf, including ones inserted into the video
            // collection.
            return "application/pdf";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is removed; files stay in the lists until setUp clears them, and on disk
            // until the JVM exits.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
