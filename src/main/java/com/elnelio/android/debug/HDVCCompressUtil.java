/*
 * Streams each given file into a gzip-compressed tar written to out; bytes pass through the tar
 * writer, then the gzip compressor, then a buffered file stream.
 */
package com.elnelio.android.debug;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.apache.commons.io.IOUtils;

/**
 * Packs files into one tar.gz archive.
 */
public class HDVCCompressUtil {

    /**
     * Each file becomes an entry under its own name; an empty list gives an empty archive.
     */
    public void compressFiles(List<File> files, File out) throws IOException {
        // Closing the tar stream at the end of this block writes the archive's ending and closes
        // the gzip, buffer and file streams it wraps.
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(
                new BufferedOutputStream(new FileOutputStream(out))))) {
            // POSIX mode stores names longer than 100 characters in extra headers instead of
            // failing.
            tar.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
            for (File file : files) {
                // getName drops the parent path, so two files with the same name give two entries
                // with one name.
                tar.putArchiveEntry(new TarArchiveEntry(file, file.getName()));
                if (file.isFile()) {
                    try (InputStream in = new FileInputStream(file)) {
                        IOUtils.copy(in, tar);
                    }
                }
                // Directories skip the copy and get a header with no content.
                tar.closeArchiveEntry();
            }
        }
    }
}
