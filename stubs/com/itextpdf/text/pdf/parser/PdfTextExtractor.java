/* Stand-in for iText (AGPL, not used): extracts a page's text with PDFBox 3's PDFTextStripper. */
package com.itextpdf.text.pdf.parser;

import com.itextpdf.text.pdf.PdfReader;

import org.apache.pdfbox.text.PDFTextStripper;

import java.io.IOException;

public final class PdfTextExtractor {

    private PdfTextExtractor() {
    }

    /** Text of one page; pages are numbered from 1. */
    public static String getTextFromPage(PdfReader reader, int pageNumber) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(pageNumber);
        stripper.setEndPage(pageNumber);
        return stripper.getText(reader.getDocument());
    }
}
