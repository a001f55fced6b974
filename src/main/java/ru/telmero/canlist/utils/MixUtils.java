package ru.telmero.canlist.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MixUtils {

    private static final Pattern YEAR = Pattern.compile("\\d+");

    /**
     * Years of a year string in order: "2008-2012" gives [2008, 2012], "2015-" gives [2015], null
     * or a string with no number gives an empty list.
     */
    public static ArrayList<Integer> parseYears(String years) {
        ArrayList<Integer> result = new ArrayList<>();
        if (years == null) return result;

        Matcher matcher = YEAR.matcher(years);
        while (matcher.find())
            result.add(Integer.parseInt(matcher.group()));

        return result;
    }

    /**
     * Lowercase hex MD5 of the string's UTF-8 bytes.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
