package com.ibm.tscc.rtss.osgi.manager;

import com.ibm.tscc.rtss.i18n.msgs.SecurityCoreMessages;
import com.ibm.tscc.rtss.resources.MsgUtil;
import com.ibm.tscc.rtss.spif.ISecurityService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionDelta;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IRegistryChangeEvent;
import org.eclipse.core.runtime.IRegistryChangeListener;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Manages all plug-in descriptors.
 */
public class PluginManager implements IRegistryChangeListener{
 	/** Unique identifier for this class */
	private static final String PluginManager_java_sourceCodeID =
		"$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$
	
	/* Field containing copyright notice */
	private static final String PluginManager_java_copyright =
		"" //$NON-NLS-1$
		   + "Licensed Materials - Property of Acme Holdings\n" + //$NON-NLS-1$
		 "5724-S24\n" + //$NON-NLS-1$
		 "(C) Copyright Acme Holdings 2008." + //$NON-NLS-1$
		 " All Rights Reserved.\n" + //$NON-NLS-1$
		 "U.S. Government Users Restricted Rights -" + //$NON-NLS-1$
		 " Use, duplication or disclosure\n" + //$NON-NLS-1$
		 "restricted by GSA ADP Schedule " + //$NON-NLS-1$
		 "Contract with Acme Holdings\n"; //$NON-NLS-1$
	
	/** 
	 * Identifier of the plug-in that declares extension point implemented by this plug-in manager.
	 * It must be updated to be equal to id of this plug-in. 
	 */
	private static final String PLUGIN_ID = "com.ibm.tscc.rtss.osgi.manager";


	/** Extension point for defining security services. */
	private static final String EXTENSION_POINT_SECURITY_SERVICE = "securityService"; //$NON-NLS-1$


	
	/** Logger for this class */
	public static final Logger log = Logger.getLogger(PluginManager.class.getName());
		

	/** Contains all security service entries. Key: security service id, Value: security service entry */
	private Map<String, SecurityServiceEntry> securityServiceEntries;

	/** Singleton */
	private static PluginManager _instance = null;

	
	/**
	 * Private constructor, initializes the manager.
	 */
	private PluginManager() {
		// The first getInstance call scans the whole registry and registers the listener, so it is
		// not cheap.
		startup();
	}

	/**
	 * Singleton access method.
	 * @return manager instance
	 */
	public static PluginManager getInstance() {
		if(_instance == null)
			_instance = new PluginManager();
		return _instance;
	}
	
	/**
	 * Starts the manager.
	 */
	protected void startup() {
		// The map must exist before loadServiceEntries fills it. Registry listener callbacks also
		// write into it on the registry's thread, so it is synchronized.
		securityServiceEntries = Collections.synchronizedMap(new HashMap<String, SecurityServiceEntry>());
		// scans all extension points and loads data
		loadServiceEntries();
		// start listening for registry changes
		RegistryFactory.getRegistry().addRegistryChangeListener(this);
	}
	
	/**
	 * Stops the manager.
	 */
	protected void shutdown() {
		// _instance is dropped, so a later getInstance starts a new manager that loads and listens.
		securityServiceEntries.clear();
		RegistryFactory.getRegistry().removeRegistryChangeListener(this);
		_instance = null;
	}
	
	/**
	 * Scans all extension points and loads data.
	 */
	protected void loadServiceEntries() {
		// gets extension point for security services
		IExtensionPoint point = RegistryFactory.getRegistry().getExtensionPoint(PLUGIN_ID
				+ "." + EXTENSION_POINT_SECURITY_SERVICE);
		// scans all extensions and collect data
		if (log.isLoggable(Level.FINE)) {
			log.fine("Extension point[" + point.getUniqueIdentifier() + "] has [" + point.getExtensions().length
					+ "] extensions");
		}
		// Clearing makes a rescan replace the contents rather than merge with stale entries.
		securityServiceEntries.clear();
		for (IExtension ext : point.getExtensions()) {
			if(log.isLoggable(Level.FINEST)) {
				log.log(Level.FINEST, "Attempting to load extension " + ext.getUniqueIdentifier());
			}
			loadSecurityServiceEntry(ext, point);
		}
	}
	
	/*
	 * Loads a security service entry of the specified extension.
	 * 
	 * @param extension to create entry for
	 * @param point extension point of the extension
	 */
	private void loadSecurityServiceEntry(IExtension extension, IExtensionPoint point) {
		// One entry is built per configuration element, but all elements of one extension share
		// its unique id as key. With two elements, the second replaces the first in the map.
		for (IConfigurationElement elem : extension.getConfigurationElements()) {
			SecurityServiceEntry sse = PluginEntryFactory.createSecurityServiceEntry();
			// This id is the map key used by getSecurityService lookups and by removal in
			// registryChanged.
			sse.setExtensionId(elem.getDeclaringExtension().getUniqueIdentifier());
			sse.setPluginId(elem.getDeclaringExtension().getNamespaceIdentifier());

			// tries to create Security Service implementation
			try {
				sse.setSecurityServiceImpl((ISecurityService) elem.createExecutableExtension(
					SecurityServiceEntry.ATTRIBUTE_SECURITYSERVICEIMPL));
			} catch (CoreException e) {
				String msg = MsgUtil.getString(
						SecurityCoreMessages.class.getName(), "FAILED_LOADING_EXTENS");
				log.log(Level.SEVERE, msg, e);
				// A failing element is skipped and gets no entry. The remaining elements and
				// extensions still load.
				continue;
			}
			
			if (log.isLoggable(Level.FINE)) {
				log.fine("Found service type [" + sse.getExtensionId()
						+ "] that extends extension point [" + point.getUniqueIdentifier()
						+ "]");
			}
			
			// add details into set
			securityServiceEntries.put(sse.getExtensionId(), sse);
		}

	}

	/**
	 * Returns all Security Service entries.
	 */
	public Map<String, SecurityServiceEntry> getSecurityServiceEntries() {
		// Returns the live internal map, not a copy. Caller changes alter manager state, and
		// registry updates show through to callers.
		return securityServiceEntries;
	}

	/**
	 * Invoked when a registry is changed. Updates plug-in descriptors.
	 * @see org.eclipse.core.runtime.IRegistryChangeListener#registryChanged(org.eclipse.core.runtime.IRegistryChangeEvent)
	 */
	public void registryChanged(IRegistryChangeEvent event) {
		IExtensionPoint point = RegistryFactory.getRegistry()
			.getExtensionPoint(PLUGIN_ID + "." + EXTENSION_POINT_SECURITY_SERVICE);
		// Only deltas for this extension point are handled. Any kind other than ADDED is treated
		// as a removal and keyed by the extension's unique id, as set on load.
		IExtensionDelta[] deltas = event.getExtensionDeltas(PLUGIN_ID, EXTENSION_POINT_SECURITY_SERVICE);
		for(int i = 0; i<deltas.length; i++) {
			if (deltas[i].getKind() == IExtensionDelta.ADDED) {
				// extension was added 
				loadSecurityServiceEntry(deltas[i].getExtension(), point);
			} else {
				// extension was removed 
				securityServiceEntries.remove(deltas[i].getExtension().getUniqueIdentifier());
			}
		}
	}

}
