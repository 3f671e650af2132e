/*
 * Checks the plug-in's life cycle with the bundle context of an embedded framework: start must
 * make the activator the one getDefault returns and register an initialized OSGiServicesManager
 * with EclipseController, and stop must make getDefault return null. The shared extension registry
 * of ServicesManagerTest is set up first, and the framework is stopped even when an assertion
 * fails.
 */
package com.ibm.tscc.rtss.osgi.manager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.tscc.rtss.osgi.EclipseController;
import com.ibm.tscc.rtss.spif.IServicesManager;

import java.util.Map;
import java.util.ServiceLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The plug-in's life cycle, started and stopped with the context of a real, embedded Equinox.
 */
public class ActivatorTest {

	@Rule
	public TemporaryFolder storage = new TemporaryFolder();

	@Test
	public void startRegistersServicesManagerAndStopClearsPlugin() throws Exception {
		// The setup returns at once if it already ran, so both test classes share one registry in
		// the same JVM.
		ServicesManagerTest.loadContributions();
		// The first FrameworkFactory on the class path is used, with its storage in the temporary
		// folder.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
				.newFramework(Map.of(Constants.FRAMEWORK_STORAGE, storage.getRoot().getPath()));
		framework.start();
		try {
			// Clearing the controller first means a manager left by an earlier test cannot satisfy
			// the instanceof check.
			EclipseController.getInstance().setServicesManager(null);
			Activator activator = new Activator();
			activator.start(framework.getBundleContext());
			assertSame(activator, Activator.getDefault());
			IServicesManager manager = EclipseController.getInstance().getServicesManager();
			assertTrue(manager instanceof OSGiServicesManager);
			assertTrue(manager.isInitialized());

			activator.stop(framework.getBundleContext());
			assertNull(Activator.getDefault());
		} finally {
			framework.stop();
			// Waits at most 10000 ms for the framework to finish stopping.
			framework.waitForStop(10000);
		}
	}
}
