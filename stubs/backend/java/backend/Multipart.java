// Stand-in for the school's server (see SchoolServer): reads the parts of a multipart/form-data request body.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {

    static class Part {
        String contentType;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** The request's parts by name; none when it is not multipart. */
    static Map<String, Part> parse(SchoolServer.Request request) {
        Map<String, Part> parts = new HashMap<>();
        if (request.contentType == null || !request.contentType.startsWith("multipart/form-data")) return parts;
        byte[] body = request.body;
        byte[] delimiter = ("\r\n--" + request.contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no line break before it.
        int start = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0) - 2;
        while (start >= -2) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 >= body.length || body[headersStart] == '-') break;
            headersStart += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (headersEnd < 0 || next < 0) break;
            Part part = new Part();
            part.bytes = Arrays.copyOfRange(body, headersEnd + 4, next);
            String name = null;
            for (String line : new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                String header = line.toLowerCase(Locale.ROOT);
                if (header.startsWith("content-disposition:")) {
                    Matcher matcher = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                    if (matcher.find()) name = matcher.group(1);
                } else if (header.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            parts.put(name, part);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) j++;
            if (j == pattern.length) return i;
        }
        return -1;
    }
}
