package com.ibm.tscc.rtss.resources;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Reads localized messages from resource bundles.
 */
public class MsgUtil {

	/** Unique identifier for this class */
	public final String MsgUtil_java_sourceCodeID =
		"$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

	/* Field containing copyright notice */
	public static final String MsgUtil_java_copyright =
		"" //$NON-NLS-1$
		+ "Licensed Materials - Property of Acme Holdings\n" + //$NON-NLS-1$
		"5724-S24\n" + //$NON-NLS-1$
		"(C) Copyright Acme Holdings 2008." + //$NON-NLS-1$
		" All Rights Reserved.\n" + //$NON-NLS-1$
		"U.S. Government Users Restricted Rights -" + //$NON-NLS-1$
		" Use, duplication or disclosure\n" + //$NON-NLS-1$
		"restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Acme Holdings\n"; //$NON-NLS-1$

	/** Logger for this class */
	public final static Logger _logger = Logger.getLogger(MsgUtil.class.getName());

	private MsgUtil() {
	}

	/**
	 * @param bundleName name of the resource bundle
	 * @param key key of the message
	 * @return the message's text
	 */
	public static String getString(String bundleName, String key) {
		return getString(bundleName, key, new Object[0]);
	}

	/**
	 * @param bundleName name of the resource bundle
	 * @param key key of the message
	 * @param args arguments that replace {0}, {1} and so on in the text
	 * @return the message's text, formatted with the arguments
	 */
	public static String getString(String bundleName, String key, Object[] args) {
		return MessageFormat.format(ResourceBundle.getBundle(bundleName).getString(key), args);
	}
}
