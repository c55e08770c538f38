/*
 * Static helpers for validating, formatting and converting strings, numbers, dates and resource
 * names, mostly independent of one another. A few call each other: isCellPhone and isEmail run
 * isEmpty first, and the length-limiting input filter weighs text with getTextLength. The three
 * label methods (audioProcessString, navProcessString, processString) read the shared appVersion
 * from AppContext and rewrite a label only when versionCompare reports that version as lower than
 * the installed version name. getJson is the only instance method, so it needs a StringUtil
 * object; everything else is static.
 */
package com.evrilix.htsoundpaint.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
@SuppressLint("SimpleDateFormat")
public class StringUtil {
	/**
	 * Used through Pattern.matches, so the whole string must match: a leading 1 followed by
	 * exactly ten digits, eleven characters in all.
	 */
	private static final String CELL_PHONE_REGEX = "(1)[0-9]{10}$";
	private static final String MAIL_REGEX = "([_A-Za-z0-9-]+)(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})";

	/**
	 * 对文本去空格、文本为空返回true
	 *
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		// trim() strips leading and trailing characters up to the space character, so a string of
		// only spaces or tabs also counts as empty.
		return str == null || "".equals(str.trim());
	}

	/**
	 * 对文本去空格、文本为空返回false
	 *
	 * @param str
	 * @return
	 */
	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 去掉字符串两端空格
	 *
	 * @param str
	 * @return
	 */
	public static String trim(String str) {
		// Returns null and "" unchanged instead of calling trim() on them, so a null argument
		// passes straight through.
		return (str == null || str.length() == 0) ? str : str.trim();
	}

	/**
	 * 是否为正确的电话号码
	 *
	 * @param str
	 * @return
	 */
	public static boolean isCellPhone(String str) {
		// Rejects null and blank input before the regex runs, so Pattern.matches never receives
		// null.
		if (isEmpty(str)) {
			return false;
		}
		return Pattern.matches(CELL_PHONE_REGEX, str);
	}

	/**
	 * 是否为正确的电子邮件
	 *
	 * @param str
	 * @return
	 */
	public static boolean isEmail(String str) {
		if (isEmpty(str)) {
			return false;
		}
		return Pattern.matches(MAIL_REGEX, str);
	}

	/**
	 * 判断是否为数字
	 *
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(String str) {
		// The pattern "[0-9]*" accepts zero digits, so "" gives true, while signs or decimal
		// points such as "-1" or "1.5" give false.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * text中是否含有完整的数字id，例如1不匹配"12"
	 */
	public static boolean containsId(String text, String id) {
		// The lookbehind and lookahead forbid a digit on either side of the match, and
		// Pattern.quote makes id literal: id "1" is found in "12,1" through the second item but
		// not in "12".
		return Pattern.compile("(?<!\\d)" + Pattern.quote(id) + "(?!\\d)").matcher(text).find();
	}

	/**
	 * 用分隔符拼接整数列表，并去掉末尾一个字符
	 *
	 * @param list      传递的List
	 * @param separator 分隔符
	 * @return
	 */
	public static String join(List<Integer> list, String separator) {
		// Each element is followed by the separator, and then the final character is cut off:
		// [1,2,3] with "," builds "1,2,3," and returns "1,2,3". An empty or null list gives "".
		String sNumber = "";
		if (list != null && list.size() > 0) {
			for (Integer q : list) {
				sNumber += q + separator;
			}
			sNumber = sNumber.substring(0, sNumber.length() - 1);
		}
		return sNumber;
	}

	/**
	 * 判断连续
	 *
	 * @param list
	 * @return
	 */
	public static boolean judege(List<Integer> list) {
		// True when each element is exactly one more than the one before it, so [3,4,5] is true
		// and [3,5] is false; empty and one-element lists are true.
		for (int i = 0; i < list.size() - 1; i++) {
			if (list.get(i + 1) - list.get(i) != 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * List<String>转String
	 *
	 * @param list
	 * @return
	 */
	public static String listToString(List<String> list) {
		StringBuilder builder = new StringBuilder();
		// Elements are concatenated with nothing between them, so ["a","b"] becomes "ab".
		for (int i = 0; i < list.size(); i++) {
			builder.append(list.get(i));
		}
		return builder.toString();
	}

	/**
	 * int 类型的日期补全2位
	 *
	 * @param num
	 * @return
	 */
	public static String getStringForNum(int num) {
		// Single-digit values get a leading zero, so 5 gives "05" and 12 gives "12".
		if (num < 10) {
			return "0" + num;
		} else {
			return num + "";
		}
	}

	/**
	 * 获取周
	 *
	 * @param num
	 * @return
	 */
	public static String getWeekForNum(int num) {
		// Maps 1 to 7 to Chinese numerals from Monday to Sunday, with 7 as "日". Any other value
		// keeps the default "一".
		String strNum = "一";
		switch (num) {
		case 1:
			strNum = "一";
			break;
		case 2:
			strNum = "二";
			break;
		case 3:
			strNum = "三";
			break;
		case 4:
			strNum = "四";
			break;
		case 5:
			strNum = "五";
			break;
		case 6:
			strNum = "六";
			break;
		case 7:
			strNum = "日";
			break;
		}
		return strNum;
	}

	/**
	 * 获取周
	 *
	 * @param num
	 * @return
	 */
	public static String getWeekForNumService(int num) {
		// Uses the Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday. Value 2
		// has no case and, like out-of-range values, keeps the default "一".
		String strNum = "一";
		switch (num) {
		case 1:
			strNum = "日";
			break;
		case 3:
			strNum = "二";
			break;
		case 4:
			strNum = "三";
			break;
		case 5:
			strNum = "四";
			break;
		case 6:
			strNum = "五";
			break;
		case 7:
			strNum = "六";
			break;
		}
		return strNum;
	}

	/**
	 * 获取月
	 *
	 * @param num
	 * @return
	 */
	public static String getMonthStrForNum(int num) {
		// Maps months 1 to 12 to Chinese numerals; any other value keeps the default "一".
		String strNum = "一";
		switch (num) {
		case 1:
			strNum = "一";
			break;
		case 2:
			strNum = "二";
			break;
		case 3:
			strNum = "三";
			break;
		case 4:
			strNum = "四";
			break;
		case 5:
			strNum = "五";
			break;
		case 6:
			strNum = "六";
			break;
		case 7:
			strNum = "七";
			break;
		case 8:
			strNum = "八";
			break;
		case 9:
			strNum = "九";
			break;
		case 10:
			strNum = "十";
			break;
		case 11:
			strNum = "十一";
			break;
		case 12:
			strNum = "十二";
			break;
		}
		return strNum;
	}

	/**
	 * 获取选项
	 *
	 * @param num
	 * @return
	 */
	public static String getOptionForNum(int num, int isDian) {
		// Turns a zero-based index 0 to 3 into A to D, adding a period unless isDian is 1. Index 0
		// with isDian 1, and any index out of range, return the default "A".
		String strNum = "A";
		switch (num) {
		case 0:
			if (isDian != 1) {
				strNum = "A.";
			}
			break;
		case 1:
			if (isDian != 1) {
				strNum = "B.";
			} else {
				strNum = "B";
			}
			break;
		case 2:
			if (isDian != 1) {
				strNum = "C.";
			} else {
				strNum = "C";
			}
			break;
		case 3:
			if (isDian != 1) {
				strNum = "D.";
			} else {
				strNum = "D";
			}
			break;
		}
		return strNum;
	}

	/**
	 * 格式化金额
	 *
	 * @param num
	 * @return
	 */
	public static String friendlyMoney(double num) {
		// String.valueOf(double) gives text such as "21.0". The two replacements remove trailing
		// zeros and then a dangling dot, so 21.0 becomes "21" and 20.50 becomes "20.5".
		String result = String.valueOf(num);
		int index = result.indexOf(".");
		if (index > 0) {
			// The lazy quantifier still removes every trailing zero, because the $ anchor forces
			// the match to reach the end of the string.
			result = result.replaceAll("0+?$", "");
			// 如初始值为20.00 ,数值21被初始为21.00000,若去掉后面的0得到21.也就是最后一位是.
			// 则正则表达式将这个.去掉,变为21
			result = result.replaceAll("[.]$", "");
		}
		return result;
	}

	/**
	 * 格式化折
	 *
	 * @param m
	 * @return
	 */
	public static String formatDiscount(float m) {
		// Scales a fraction to tenths and drops a zero decimal: 0.8 gives "8折" and 0.75 gives
		// "7.5折".
		DecimalFormat df = new DecimalFormat("#.#");
		m = m * 10;
		return df.format(m) + "折";

	}

	/**
	 * 格式化钱
	 *
	 * @param m
	 * @return
	 */
	public static String formatMoney(double m) {
		// Shows at most one decimal, rounded half up, with no grouping separators: 12.25 gives
		// "¥12.3" and 10.0 gives "¥10".
		DecimalFormat df = new DecimalFormat("####.#");
		df.setRoundingMode(RoundingMode.HALF_UP);
		return "¥" + df.format(m);
	}

	/**
	 * 格式化钱取整
	 *
	 * @param m
	 * @return
	 */
	public static String formatIntegerMoney(double m) {
		// Rounds half up to a whole number, so 12.5 gives "¥13".
		DecimalFormat df = new DecimalFormat("####");
		df.setRoundingMode(RoundingMode.HALF_UP);
		return "¥" + df.format(m);
	}

	/**
	 * 取整数
	 *
	 * @param m
	 * @return
	 */
	public static float formatInteger(double m) {
		// Rounds half up through formatted text, then parses that text back, so 2.5 becomes "3"
		// and then 3.0f.
		DecimalFormat df = new DecimalFormat("####");
		df.setRoundingMode(RoundingMode.HALF_UP);
		return Float.parseFloat(df.format(m));
	}

	/**
	 * 获取R.mipmap.
	 *
	 * @param strId
	 * @return mipmap ID
	 */
	public static int getMipmapResourceId(String strId) {
		// Looks up a static field by name on the generated R.mipmap class, reading it with
		// get(null) and parsing its text as an int. An unknown name or any caught failure is
		// printed and leaves 0 as the result.
		int id = 0;
		try {
			Class resource = R.mipmap.class;
			Field drawable = resource.getField(strId);
			id = Integer.parseInt(drawable.get(null).toString());
		} catch (NoSuchFieldException e1) {
			e1.printStackTrace();
		} catch (NumberFormatException e2) {
			e2.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * 获取R.drawable.
	 *
	 * @param strId
	 * @return drawable ID
	 */
	public static int getDrawableResourceId(String strId) {
		// Same reflective lookup as getMipmapResourceId, but on R.drawable; returns 0 when no
		// field has that name.
		int id = 0;
		try {
			Class resource = R.drawable.class;
			Field drawable = resource.getField(strId);
			id = Integer.parseInt(drawable.get(null).toString());
		} catch (NoSuchFieldException e1) {
			e1.printStackTrace();
		} catch (NumberFormatException e2) {
			e2.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * 获取R.color.
	 *
	 * @param strId
	 * @return color ID
	 */
	public static int getColorResourceId(String strId) {
		// Same reflective lookup, on R.color; returns 0 when no field has that name.
		int id = 0;
		try {
			Class resource = R.color.class;
			Field drawable = resource.getField(strId);
			id = Integer.parseInt(drawable.get(null).toString());
		} catch (NoSuchFieldException e1) {
			e1.printStackTrace();
		} catch (NumberFormatException e2) {
			e2.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * 获取当前文本长度(大于\u00ff的字符为2，其他为1)
	 *
	 * @param value
	 * @return
	 */
	public static double getTextLength(String value) {
		double valueLength = 0;
		for (int i = 0; i < value.length(); i++) {
			if (value.charAt(i) > '\u00ff') {
				valueLength += 2;
			} else {
				valueLength += 1;
			}
		}
		return valueLength;
	}

	/**
	 * The returned filter scans the whole inserted source. If it contains any character outside
	 * ASCII letters, digits, underscore and the CJK range, it shows a toast and returns "" to drop
	 * the insertion; returning null keeps the input as typed.
	 */
	public static InputFilter inputText() {
		// 只能汉字，英文，数字
		return new InputFilter() {
			// The class is negated, so a single find() hit means at least one character that is
			// not allowed.
			public Pattern pattern_emoji = Pattern
					.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				Matcher matcher = pattern_emoji.matcher(source);
				if (matcher.find()) {
					ToastUtils.showToast("只能输入汉字,英文,数字");

					return "";
				}
				return null;
			}
		};
	}

	/**
	 * 读取assets中的文本文件
	 * 
	 * @param context
	 * @param path
	 * @return
	 */
	public String getJson(Context context, String path) {
		// Lines are appended without their line breaks. On an IOException the text read so far is
		// returned, which may be "". The finally block closes the reader even when reading fails.
		StringBuilder builder = new StringBuilder();
		try {
			AssetManager manager = context.getAssets();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					manager.open(path)));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return builder.toString();
	}

	/**
	 * 限制长度并且限制非法字符
	 *
	 * @return
	 */
	public static InputFilter inputTextLenAndPatter() {
		// Rejects an insertion, silently and with no toast, when the weighted length of the whole
		// current text plus the new source exceeds 12, or when the source holds a disallowed
		// character. For example, 5 CJK characters (10) plus "ab" (2) is allowed, but plus "abc"
		// (13) is dropped.
		return new InputFilter() {
			public Pattern pattern_emoji = Pattern
					.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				Matcher matcher = pattern_emoji.matcher(source);
				if (getTextLength(dest.toString())
						+ getTextLength(source.toString()) > 12
						|| matcher.find()) {
					return "";
				}
				return null;
			}
		};
	}

	public static boolean formatPwd(String password) {
		// Needs at least one digit and at least one ASCII letter anywhere in the string, and
		// checks no length: "abc1" passes and "1234" fails.
		if (password.matches(".*[0-9].*") && password.matches(".*[a-zA-Z].*")) {
			return true;
		}
		return false;
	}

	/**
	 * 无分隔符
	 *
	 * @param bytes
	 * @return
	 */
	public static String toHex(byte[] bytes) {
		// Each byte becomes two lowercase hex digits, high nibble first. The masks keep the sign
		// bit from leaking, so (byte)0xAF gives "af".
		StringBuffer md5str = new StringBuffer(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			md5str.append(Character.forDigit((bytes[i] & 0xf0) >> 4, 16));
			md5str.append(Character.forDigit(bytes[i] & 0xf, 16));
		}
		return md5str.toString();
	}

	public static String audioProcessString(String val) {

		if (AppContext.getContext().appVersion != null) {
			// The label is replaced only when the app's version code compares lower than AppUtils.getAppVersionName().
			// If appVersion is null, the label is left as it is.
			if (StringUtil.versionCompare(AppContext.getContext().appVersion
					.getVersionCode(), AppUtils.getAppVersionName()) == -1) {
				// Only an exact match of the whole label is replaced; any other value is returned
				// unchanged.
				if ("推荐".equals(val)) {
					val = "精选";
				}
			}
		}

		return val;
	}

	/**
	 * Uses the same version gate as audioProcessString, but maps "推荐" to "学堂".
	 */
	public static String navProcessString(String val) {
		if (AppContext.getContext().appVersion != null) {
			if (StringUtil.versionCompare(AppContext.getContext().appVersion
					.getVersionCode(), AppUtils.getAppVersionName()) == -1) {
				if ("推荐".equals(val)) {
					val = "学堂";
				}
			}
		}
		return val;
	}

	public static String processString(String val) {

		if (AppContext.getContext().appVersion != null) {
			if (StringUtil.versionCompare(AppContext.getContext().appVersion
					.getVersionCode(), AppUtils.getAppVersionName()) == -1) {
				// The checks run in order and only the first that applies is used. The last branch
				// removes every occurrence of "推荐" from a label that contains it.
				if ("猜你喜欢".equals(val)) {
					val = "精品书单";
				} else if ("发现更多惊喜".equals(val)) {
					val = "编辑千挑万选的优质好书";
				} else if (val.contains("推荐")) {
					val = val.replace("推荐", "");
				}
			}
		}

		return val;
	}

	/**
	 *
	 * @param v1
	 * @param v2
	 * @return v1 > v2：return 1；v1 == v2：return 0；v1 < v2：return -1
	 */
	public static int versionCompare(String v1, String v2) {
		// 如果v1==v2直接返回0
		if (v1.equals(v2)) {
			// Identical strings return early, before any segment is parsed.
			return 0;
		}
		boolean isV1Greate = false;// v1的段数多于v2为true
		// Splits on literal dots. Each segment is later parsed with Integer.valueOf, so a
		// non-numeric segment throws NumberFormatException.
		String[] v1s = v1.split("\\.");
		String[] v2s = v2.split("\\.");
		int lenIndex = 0;
		// lenIndex is the segment count of the shorter version; isV1Greate records whether v1 is
		// the one with extra segments.
		if (v1s.length > v2s.length) {
			lenIndex = v2s.length;
			isV1Greate = true;
		} else {
			lenIndex = v1s.length;
			isV1Greate = false;
		}

		// Compares segments as numbers, and the first that differs decides: "1.10" against "1.9"
		// gives 1, because 10 is greater than 9.
		for (int i = 0; i < lenIndex; i++) {
			if ((Integer.valueOf(v1s[i]) - Integer.valueOf(v2s[i])) > 0) {
				return 1;
			} else if ((Integer.valueOf(v1s[i]) - Integer.valueOf(v2s[i])) < 0) {
				return -1;
			}
		}

		if (isV1Greate) {
			for (int k = lenIndex; k < v1s.length; k++) {
				if (Integer.valueOf(v1s[k]) > 0) {
					return 1;
				}
			}
		} else {
			for (int k = lenIndex; k < v2s.length; k++) {
				if (Integer.valueOf(v2s[k]) > 0) {
					return -1;
				}
			}
		}
		return 0;
	}

	/*
 * 将char[]数组转为字符串
 */
	public static String charArray2String(char[] item){
		// Appends the characters one by one, giving the same text as new String(item).
		StringBuilder sBuilder = new StringBuilder();
		for(char ch : item){
			sBuilder.append(ch);
		}
		return sBuilder.toString();
	}
	/*
 * float 比较
 */
	public static boolean compareA2B(String a, String b){

		boolean result=false;
		try{

			float aValue = Float.parseFloat(a);
			float bValue = Float.parseFloat(b);

			// True only when b is positive and a is at least b: ("5","3") is true and ("5","0") is
			// false. Text that cannot be parsed is caught and gives false.
			if(bValue>0&&aValue>=bValue){
				result=true;
			}
		}catch(NumberFormatException e){
		}



		return result;
	}

	/*
 * 复制文本到剪贴板
 */
	public static void copyToClipboard(Context context, String content){
		// Below API 11 it uses the older android.text.ClipboardManager; otherwise it places a
		// plain-text ClipData labelled "label" on the android.content clipboard.
		if(Build.VERSION.SDK_INT < 11){
			ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(content);
		}else{//11及以上
			android.content.ClipboardManager cm = (android.content.ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
			//api 11的使用
			ClipData clip = ClipData.newPlainText("label",content);
			cm.setPrimaryClip(clip);
		}
	}
	/**
	 * 深度复制
	 *
	 * @param src
	 * @return
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
		// Copies by Java serialization round trip, so the list and every element must be
		// Serializable or writeObject throws NotSerializableException.
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(byteOut);
		out.writeObject(src);
		ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
		ObjectInputStream in = new ObjectInputStream(byteIn);
		@SuppressWarnings("unchecked")
		List<T> dest = (List<T>) in.readObject();
		return dest;
	}

	/**
	 *
	 *  * <p>功能描述：格式化超过1000的数值</p>
	 *  * <p>单位 (空)、千、万、亿</p>
	 *  *
	 *  * @param pNumber 需要进行格式化的数值
	 *
	 */
	public static String formatBigNumForUnit(String pNumber)
	{
		// Null or empty input gives "0" before any parsing.
		if (StringUtils.isEmpty(pNumber))
		{
			return "0";
		}

		try
		{
			StringBuffer result = new StringBuffer();
			BigDecimal mBigNum = new BigDecimal("1000");
			BigDecimal mBigNum1 = new BigDecimal("10000");
			BigDecimal mBigNum2 = new BigDecimal("100000000");
			// new BigDecimal throws NumberFormatException for non-numeric text; the catch below
			// then returns the input unchanged.
			BigDecimal mNum = new BigDecimal(pNumber);
			if(mNum.signum()==0){
				return "0";
			}
			String unit = "";

			String num = "";

			// Values under 1000, negatives included, are copied as written, so "12.50" stays
			// "12.50" and "-5000" stays "-5000".
			if (mNum.compareTo(mBigNum)==-1)
			{
				result.append(mNum.toString());
				unit = "";
				num = "";
			}
			else if ((mNum.compareTo(mBigNum) == 0 || mNum.compareTo(mBigNum) == 1)
					&& mNum.compareTo(mBigNum1) == -1)
			{
				// Divides to one decimal, rounding away from zero: 1234 gives 1.3, shown as
				// "1.3千", and 2000 gives 2.0, shown as "2千".
				num = mNum.divide(mBigNum, 1, BigDecimal.ROUND_UP).toString();
				unit = "千";
			}
			else if ((mNum.compareTo(mBigNum1) == 0 || mNum.compareTo(mBigNum1) == 1)
					&& mNum.compareTo(mBigNum2) == -1)
			{
				num = mNum.divide(mBigNum1, 1, BigDecimal.ROUND_UP).toString();
				unit = "万";
			}
			else if (mNum.compareTo(mBigNum2) == 0 || mNum.compareTo(mBigNum2) == 1)
			{
				num = mNum.divide(mBigNum2, 1, BigDecimal.ROUND_UP).toString();
				unit = "亿";
			}
			// Every quotient has scale 1 and so contains a dot. The tenths digit is kept only when
			// it is not 0, which turns "2.0" into "2" and leaves "1.3" as it is.
			if (!"".equals(num))
			{
				int index = num.indexOf(".");
				if (index == -1)
				{
					result.append(num);
					result.append(unit);

				}
				else
				{
					if (!num.substring(index + 1, index + 2).equals("0"))
					{

						result.append(num.substring(0, index + 2));
						result.append(unit);

					}
					else
					{
						result.append(num.substring(0, index));
						result.append(unit);

					}

				}
			}
			else
			{
				result.append(unit);
			}

			if(result.length()==0){
				return "0";
			}
			return result.toString();

		}
		catch (Exception e)
		{
			e.printStackTrace();
			// On any failure the caller gets the original text back.
			return pNumber;
		}
	}

	/**
	 *
	 *  * <p>功能描述：格式化超过10000的数值</p>
	 *  * <p>单位 (空)、w、亿</p>
	 *  *
	 *  * @param pNumber 需要进行格式化的数值
	 *
	 */
	public static String formatBigNumForUnit(int pNumber)
	{
		// Int version with a 10000 threshold and the unit "w": 9999 gives "9999", 15000 gives
		// "1.5w", and 123456789 rounds up to "1.3亿". Zero is shown as "0".
		try
		{
			StringBuffer result = new StringBuffer();
			BigDecimal mBigNum1 = new BigDecimal("10000");
			BigDecimal mBigNum2 = new BigDecimal("100000000");
			BigDecimal mNum = new BigDecimal(pNumber);
			String unit = "";

			String num = "";

			if (mNum.compareTo(mBigNum1) == -1)
			{
				result.append(mNum.toString());
				unit = "";
				num = "";
			}
			else if ((mNum.compareTo(mBigNum1) == 0 || mNum.compareTo(mBigNum1) == 1)
					&& mNum.compareTo(mBigNum2) == -1)
			{
				num = mNum.divide(mBigNum1, 1, BigDecimal.ROUND_UP).toString();
				unit = "w";
			}
			else if (mNum.compareTo(mBigNum2) == 0 || mNum.compareTo(mBigNum2) == 1)
			{
				num = mNum.divide(mBigNum2, 1, BigDecimal.ROUND_UP).toString();
				unit = "亿";
			}
			if (!"".equals(num))
			{
				int index = num.indexOf(".");
				if (index == -1)
				{
					result.append(num);
					result.append(unit);
				}
				else
				{
					if (!num.substring(index + 1, index + 2).equals("0"))
					{
						result.append(num.substring(0, index + 2));
						result.append(unit);
					}
					else
					{
						result.append(num.substring(0, index));
						result.append(unit);
					}
				}
			}
			else
			{
				result.append(unit);
			}

			if(result.length()==0){
				return "0";
			}
			return result.toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Unlike the String version, a failure here returns "0".
			return "0";
		}
	}

	/**
	 *
	 *  * <p>功能描述：格式化超过1000的数值</p>
	 *  * <p>单位 个、千、万、亿</p>
	 *  *
	 *  * @param pNumber 需要进行格式化的数值
	 *
	 */
	public static String formatBigNum(String pNumber)
	{
		// Same scheme as formatBigNumForUnit(String), but values under 1000 get the unit "个":
		// "999" gives "999个", and empty or zero input gives "0个".
		if (StringUtils.isEmpty(pNumber))
		{
			return "0个";
		}
		try
		{
			StringBuffer str = new StringBuffer();
			BigDecimal mBigNum = new BigDecimal("1000");
			BigDecimal mBigNum1 = new BigDecimal("10000");
			BigDecimal mBigNum2 = new BigDecimal("100000000");
			BigDecimal mNum = new BigDecimal(pNumber);
			if (mNum.signum() == 0)
			{
				return "0个";
			}
			String unit = "";

			String num = "";

			if (mNum.compareTo(mBigNum) == -1)
			{
				str.append(mNum.toString());
				unit = "个";
				num = "";
			}
			else if ((mNum.compareTo(mBigNum) == 0 || mNum.compareTo(mBigNum) == 1)
					&& mNum.compareTo(mBigNum1) == -1)
			{
				num = mNum.divide(mBigNum, 1, BigDecimal.ROUND_UP).toString();
				unit = "千";
			}
			else if ((mNum.compareTo(mBigNum1) == 0 || mNum.compareTo(mBigNum1) == 1)
					&& mNum.compareTo(mBigNum2) == -1)
			{
				num = mNum.divide(mBigNum1, 1, BigDecimal.ROUND_UP).toString();
				unit = "万";
			}
			else if (mNum.compareTo(mBigNum2) == 0 || mNum.compareTo(mBigNum2) == 1)
			{
				num = mNum.divide(mBigNum2, 1, BigDecimal.ROUND_UP).toString();
				unit = "亿";
			}
			if (!"".equals(num))
			{
				int index = num.indexOf(".");
				if (index == -1)
				{
					str.append(num);
					str.append(unit);
				}
				else
				{
					if (!num.substring(index + 1, index + 2).equals("0"))
					{
						str.append(num.substring(0, index + 2));

						str.append(unit);
					}
					else
					{
						str.append(num.substring(0, index));

						str.append(unit);
					}

				}
			}
			else
			{
				str.append(unit);
			}

			if(str.length()==0){
				str.append("0个");
			}else{
				return str.toString();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Parse or arithmetic failures return the input text unchanged.
			return pNumber;
		}
		return "0个";
	}

	/**
	 * 根据每周服务日计算服务完成日期
	 *
	 * @param serverCount             剩余服务次数
	 * @param orderServerCompleteTime 起始日期
	 * @param dates                   一周七天(从周日开始)是否服务，1为服务
	 */
	public static Date calculateCompletionDate(int serverCount,Date orderServerCompleteTime,int[] dates) {

			Date completionDate = null;

			// Returns null when no services remain, when dates is not exactly seven entries, or
			// when no day of the week is a service day.
			if (serverCount > 0 && dates != null && dates.length == 7) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(orderServerCompleteTime);

				// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an
				// index from 0 to 6 that lines up with dates, which starts on Sunday.
				int currentWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
				int addCount = 0;

				// addCount is the number of days since the last service date (0 at the start). It
				// is added when a service day is reached and then reset to 1. For example,
				// starting on a Wednesday with only Monday marked and two services, the first add
				// is 5 (Monday) and the second is 7, giving the Monday after next.
				while (serverCount > 0) {
					if (dates[currentWeek] == 1) {
						calendar.add(Calendar.DAY_OF_MONTH, addCount);
						System.out.println(calendar.getTime());
						addCount = 1;
						serverCount--;
					} else {
						addCount++;
						if (addCount > 7) {
							return null;
						}
					}
					currentWeek++;
					currentWeek = currentWeek % 7;
				}
				completionDate = calendar.getTime();
			}
			return completionDate;

	}

	/**
	 * 全角转半角
	 *
	 * @param input
	 * @return
	 */
	public static String ToDBC(String input) {
		// Maps the ideographic space U+3000 to an ASCII space, and shifts full-width U+FF01 to
		// U+FF5E down by 65248 (0xFEE0) onto ASCII 0x21 to 0x7E, so full-width 'Ａ' (U+FF21)
		// becomes 'A'.
		char[] chars = input.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == '\u3000') {
				chars[i] = ' ';
			} else if (chars[i] > '\uff00' && chars[i] < '\uff5f') {
				chars[i] -= 65248;
			}
		}
		return new String(chars);
	}

	/**
	 * 全角转半角
	 *
	 * @param input
	 * @return
	 */
	public static String stringToDBC(String input) {
		// Same conversion as ToDBC.
		char[] chars = input.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == '\u3000') {
				chars[i] = ' ';
			} else if (chars[i] > '\uff00' && chars[i] < '\uff5f') {
				chars[i] -= 65248;
			}
		}
		return new String(chars);
	}

	/**
	 * 电话号码按3-4-4分段
	 *
	 * @param phone
	 * @return
	 */
	public static String formatPhoneNumber(String phone) {
		// "12345" gives "123-45". Eleven digits split 3-4-4, and anything past the seventh
		// character goes into the last group.
		if (phone.length() <= 3) {
			return phone;
		}
		if (phone.length() > 3 && phone.length() < 7) {
			return phone.substring(0, 3) + "-" + phone.substring(3, phone.length());
		}
		if (phone.length() >= 7) {
			return phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7, phone.length());
		}
		return "";
	}

	/**
	 * 根据文件后缀获取类型
	 *
	 * @param fileName
	 * @return 1-pdf，2-doc/docx，3-图片，其他为-1
	 */
	public static int getFileType(String fileName) {
		int type = -1;
		if (TextUtils.isEmpty(fileName)) {
			return -1;
		}
		int dotIndex = fileName.lastIndexOf(".");
		if (dotIndex < 0) {
			return -1;
		}
		// The suffix keeps its dot and is lowercased, so ".PDF" gives 1. Only the last dot counts,
		// so "a.tar.gz" gives -1, as does a name ending in a dot.
		String suffix = fileName.substring(dotIndex);
		if (TextUtils.isEmpty(suffix)) {
			return -1;
		}
		suffix = suffix.toLowerCase();
		if (".pdf".equals(suffix)) {
			type = 1;
		} else if (".doc".equals(suffix) || ".docx".equals(suffix)) {
			type = 2;
		} else if (".png".equals(suffix) || ".jpeg".equals(suffix) || ".jpg".equals(suffix)) {
			type = 3;
		}
		return type;
	}

	/**
	 * 从url中获取参数值
	 *
	 * @param url
	 * @param name 参数名
	 * @return
	 */
	public static String getParamByUrl(String url, String name) {
		// The appended "&" lets the last parameter satisfy the closing (&{1}) group. The value
		// must be letters and digits only. For "x?id=42&t=a" with name "id", the match "?id=42&"
		// is split on "=" and has its "&" stripped, giving "42"; a value with other characters
		// gives "".
		url += "&";
		Pattern pattern = Pattern.compile("(\\?|&){1}#{0,1}" + Pattern.quote(name) + "=[a-zA-Z0-9]*(&{1})");
		Matcher matcher = pattern.matcher(url);
		if (matcher.find()) {
			return matcher.group(0).split("=")[1].replace("&", "");
		}
		return "";
	}

	/**
	 * 匹配zip文件名，返回捕获组中的后缀
	 *
	 * @param str
	 * @return
	 */
	public static String getZipName(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		// Group 1 can only be the literal "zip", so the result is "zip" whenever word characters
		// followed by ".zip" appear anywhere, as in "a/b_1.zip", and "" otherwise.
		Pattern pattern = Pattern.compile("[\\w]+[\\.](" + "zip" + ")");
		Matcher matcher = pattern.matcher(str);
		if (matcher.find()) {
			return matcher.group(1);
		}
		return "";
	}

	/**
	 * 初始化显示值
	 *
	 * @param value
	 * @param type  值为空时：2返回"-"，3返回"暂无"，其他返回""
	 * @return
	 */
	public static String initValue(String value, int type) {
		String result = "";
		// The literal text "null" counts as empty, alongside null and "".
		if (value != null && !"null".equals(value) && !"".equals(value)) {
			result = "" + value;
		} else if (type == 2) {
			result = "-";
		} else if (type == 3) {
			result = "暂无";
		}
		return result;
	}

	/**
	 * 初始化显示值
	 *
	 * @param value
	 * @param type  值为空时：2返回"-"，3返回"暂无"，其他返回""
	 * @return
	 */
	public static String initValue(Integer value, int type) {
		String result = "";
		// An Integer never equals a String, so only the null check can fail here; 0 gives "0", and
		// null falls to the type-based placeholder.
		if (value != null && !"null".equals(value) && !"".equals(value)) {
			result = "" + value;
		} else if (type == 2) {
			result = "-";
		} else if (type == 3) {
			result = "暂无";
		}
		return result;
	}
}
