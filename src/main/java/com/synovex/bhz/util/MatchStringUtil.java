package com.synovex.bhz.util;

import java.util.regex.Pattern;

public class MatchStringUtil {
    private static final Pattern URL = Pattern.compile("^https?://[\\w-]+(\\.[\\w-]+)*(:\\d+)?([/?#]\\S*)?$", Pattern.CASE_INSENSITIVE);

    /** True for an http or https address with a host. */
    public static boolean isUrl(String str) {
        return str != null && URL.matcher(str).matches();
    }
}
