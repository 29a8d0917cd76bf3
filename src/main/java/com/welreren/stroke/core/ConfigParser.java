/*
 * Turns OpenVPN config text into an UltraProfile in two steps. parseConfig collects every option
 * line and inline block into a map by name. convertProfile then reads the first remote and the
 * last value of each other option it knows. parseConfig must run first, or convertProfile finds no
 * remote and throws ConfigParseError.
 */
package com.welreren.stroke.core;

import com.welreren.stroke.UltraProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Reads an OpenVPN config text (options one a line, inline blocks such as &lt;ca&gt;...&lt;/ca&gt;)
 * and turns it into an UltraProfile. Options the profile has no place for are skipped.
 */
public class ConfigParser {

    /** A config that can't make a profile. Not an IOException: callers catch both apart. */
    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    // Each option name maps to the argument lists of its lines, in order; a block's content is
    // its only argument.
    private final HashMap<String, List<List<String>>> options = new HashMap<>();

    /**
     * May be called more than once on one parser, since the map is never cleared; lines from each
     * reader add to the same options.
     */
    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader br = new BufferedReader(reader);
        String line;
        while ((line = br.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            // A line such as <ca> opens a block. Its raw lines up to the matching closing tag
            // become one argument, so a certificate keeps its inner line breaks.
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String tag = line.substring(1, line.length() - 1);
                StringBuilder content = new StringBuilder();
                String inner = br.readLine();
                // A null line means the reader ended inside the block, which makes the config
                // unusable.
                while (inner == null || !inner.trim().equals("</" + tag + ">")) {
                    if (inner == null) {
                        throw new ConfigParseError("Missing </" + tag + "> in config");
                    }
                    content.append(inner).append('\n');
                    inner = br.readLine();
                }
                addOption(tag, Collections.singletonList(content.toString().trim()));
                continue;
            }
            List<String> args = new ArrayList<>(Arrays.asList(line.split("\\s+")));
            addOption(args.remove(0).toLowerCase(Locale.ROOT), args);
        }
    }

    private void addOption(String name, List<String> args) {
        List<List<String>> list = options.get(name);
        if (list == null) {
            list = new ArrayList<>();
            options.put(name, list);
        }
        list.add(args);
    }

    public UltraProfile convertProfile() throws ConfigParseError {
        // The first remote is the one OpenVPN tries first.
        List<List<String>> remotes = options.get("remote");
        // Only the first remote line is used; later remote lines are stored but not read.
        List<String> remote = remotes == null ? null : remotes.get(0);
        if (remote == null || remote.isEmpty()) {
            throw new ConfigParseError("No remote server in config");
        }
        UltraProfile profile = new UltraProfile();
        profile.mServerName = remote.get(0);
        List<String> port = last("port");
        String portText = remote.size() > 1 ? remote.get(1) : port != null && !port.isEmpty() ? port.get(0) : null;
        if (portText != null) {
            try {
                profile.mServerPort = Integer.parseInt(portText);
            } catch (NumberFormatException e) {
                throw new ConfigParseError("Bad port in config: " + portText);
            }
        }
        // subList(2, 3) is the remote line's third token, which takes precedence over a proto
        // option.
        List<String> proto = remote.size() > 2 ? remote.subList(2, 3) : last("proto");
        if (proto != null && !proto.isEmpty()) {
            // Anything not starting with tcp counts as UDP: tcp-client gives TCP, and udp6 gives
            // UDP. With no proto at all, the default UDP stays.
            profile.mUseUdp = !proto.get(0).toLowerCase(Locale.ROOT).startsWith("tcp");
        }
        profile.mCa = arg("ca");
        profile.mCert = arg("cert");
        profile.mKey = arg("key");
        profile.mTlsCrypt = arg("tls-crypt");
        profile.mAuth = arg("auth");
        profile.mRemoteCertTls = arg("remote-cert-tls");
        String verb = arg("verb");
        if (verb != null) {
            try {
                profile.mVerb = Integer.parseInt(verb);
            } catch (NumberFormatException e) {
                throw new ConfigParseError("Bad verb in config: " + verb);
            }
        }
        return profile;
    }

    /**
     * A repeated option yields its last line; null when the option never appeared.
     */
    private List<String> last(String name) {
        List<List<String>> list = options.get(name);
        return list == null ? null : list.get(list.size() - 1);
    }

    private String arg(String name) {
        List<String> args = last(name);
        return args == null || args.isEmpty() ? null : args.get(0);
    }
}
