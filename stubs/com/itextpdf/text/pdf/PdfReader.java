/* Stand-in for iText (AGPL, not used): reads a PDF with PDFBox 3 instead. */
package com.itextpdf.text.pdf;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class PdfReader {

    private final PDDocument document;

    /** Reads the whole stream; fails with IOException if it is not a readable PDF. */
    public PdfReader(InputStream in) throws IOException {
        document = Loader.loadPDF(new RandomAccessReadBuffer(in));
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    /** The PDFBox document, for the text extractor. */
    public PDDocument getDocument() {
        return document;
    }

    public void close() {
        try {
            document.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
