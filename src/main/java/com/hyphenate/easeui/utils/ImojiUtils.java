/*
 * Holds a fixed list of bracketed emoticon codes and replaces every occurrence of each in a string
 * with the text "[表情]".
 */
package com.hyphenate.easeui.utils;

import java.util.ArrayList;

/**
 * 类说明：文本信息中的特殊表情处理
 */

public class ImojiUtils {
	/**
	 * Filled once by the static block and only read afterward.
	 */
	private static ArrayList<String> imojis = new ArrayList<String>();

	static {
		imojis.add("[):]");
		imojis.add("[:D]");
		imojis.add("[;)]");
		imojis.add("[:-o]");
		imojis.add("[:p]");
		imojis.add("[(H)]");
		imojis.add("[:@]");
		imojis.add("[:s]");
		imojis.add("[:$]");
		imojis.add("[:(]");
		imojis.add("[:'(]");
		imojis.add("[:|]");
		imojis.add("[(a)]");
		imojis.add("[8o|]");
		imojis.add("[8-|]");
		imojis.add("[+o(]");
		imojis.add("[<o)]");
		imojis.add("[|-)]");
		imojis.add("[*-)]");
		imojis.add("[:-#]");
		imojis.add("[:-*]");
		imojis.add("[^o)]");
		imojis.add("[8-)]");
		imojis.add("[(|)]");
		imojis.add("[(u)]");
		imojis.add("[(S)]");
		imojis.add("[(*)]");
		imojis.add("[(#)]");
		imojis.add("[(R)]");
		imojis.add("[({)]");
		imojis.add("[(})]");
		imojis.add("[(k)]");
		imojis.add("[(F)]");
		imojis.add("[(W)]");
		imojis.add("[(D)]");
	}

	public static String replaceImoji(String oriString) {
		// Null input returns an empty string, not null.
		if (oriString == null) {
			return "";
		}

		// Each code is replaced literally, not as a regex, in list order, so "a [:D] b" becomes "a
		// [表情] b".
		for (String s : imojis) {
			oriString = oriString.replace(s, "[表情]");
		}

		return oriString;
	}

}
