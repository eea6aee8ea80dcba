/*
 * Holds a country name with its calling code, and getAll builds the full list from a bundled CSV
 * resource.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A country and its international calling code, without the leading "+".
 */
public class IsdCode {
    public String name;
    public String code;

    public IsdCode(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Reads isd_codes.csv from the classpath, one "name,code" line per country, in file order.
     */
    public static List<IsdCode> getAll() throws IOException {
        List<IsdCode> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                IsdCode.class.getResourceAsStream("/isd_codes.csv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Splitting at the last comma lets a name contain commas, so "Korea, Republic
                // of,82" gives the name "Korea, Republic of" and the code "82".
                int comma = line.lastIndexOf(',');
                // comma > 0 skips blank lines, lines without a comma and lines starting with one;
                // a trailing comma still yields an entry with an empty code.
                if (comma > 0) {
                    list.add(new IsdCode(line.substring(0, comma), line.substring(comma + 1)));
                }
            }
        }
        return list;
    }
}
