/*
 * Turns a whole input stream into one UTF-8 string for HttpManager's response bodies, closing the
 * stream even when reading throws.
 */
package com.zalrilin.qile.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class IOUtil {
    /** Reads the stream to its end as UTF-8 text, and closes it. */
    public String readInputStream(InputStream is) throws IOException {
        try (InputStream in = is) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
