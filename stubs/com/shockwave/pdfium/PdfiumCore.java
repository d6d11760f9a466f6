// Stand-in for PdfiumAndroid's PdfiumCore: opens the document with Apache PDFBox instead of pdfium.
package com.shockwave.pdfium;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.IOException;
import java.io.InputStream;

import document.DocumentMeta;
import document.PdfDocumentData;

public class PdfiumCore {
    public PdfiumCore(Context context) {
    }

    /** A missing or wrong password fails with pdfium's own message. */
    public PdfDocumentData newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The descriptor is closed when this returns, unlike PdfiumCore, whose document keeps it
        // open until closeDocument.
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd);
             PDDocument document = PDDocument.load(in, password == null ? "" : password)) {
            return new PdfDocumentData(document.getNumberOfPages(), new DocumentMeta(document.getDocumentInformation()));
        } catch (InvalidPasswordException e) {
            throw new IOException("Password required or incorrect password", e);
        }
    }
}
