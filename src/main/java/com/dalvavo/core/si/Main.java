/*
 * Starts a Jersey HTTP server whose requests all run on one single-thread executor. Setup is
 * submitted to that executor first and awaited. This is needed because the App Engine environment
 * from the helper, the namespace, the Objectify context and the SessionManager session are all
 * bound to the thread that sets them. Resources return plain objects serialized as JSON through
 * POJO mapping, and WADL generation is off.
 */
package com.dalvavo.core.si;

import com.dalvavo.db.ObjectifyGenericDao;
import com.dalvavo.session.SessionManager;
import com.dalvavo.session.UserInfo;
import com.dalvavo.user.AgileUser;
import com.dalvavo.user.DomainUser;
import com.google.appengine.api.NamespaceManager;
import com.google.appengine.tools.development.testing.*;
import com.googlecode.objectify.ObjectifyService;
import com.sun.jersey.api.container.httpserver.HttpServerFactory;
import com.sun.jersey.api.core.DefaultResourceConfig;
import com.sun.jersey.api.core.ResourceConfig;
import com.sun.jersey.api.json.JSONConfiguration;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Main PORT DOMAIN EMAIL serves the Jersey resources at http://localhost:PORT/. Stand-ins, kept by
 * the one thread that serves requests: App Engine's local datastore, memcache and task queue, in
 * memory, for App Engine; a stored DomainUser (EMAIL, DOMAIN) and its AgileUser for sign-in.
 */
public class Main
{
    public static void main(String[] args) throws Exception
    {
	ExecutorService executor = Executors.newSingleThreadExecutor();
	// get() waits for setup to finish. It rethrows any failure, such as fewer than three args, as
	// ExecutionException before any server exists.
	executor.submit(() -> {
	    new LocalServiceTestHelper(new LocalDatastoreServiceTestConfig(), new LocalMemcacheServiceTestConfig(),
		    new LocalTaskQueueTestConfig()).setUp();
	    ObjectifyService.begin();
	    NamespaceManager.set(args[1]);
	    DomainUser domainUser = new DomainUser();
	    domainUser.domain = args[1];
	    domainUser.email = args[2];
	    new ObjectifyGenericDao<DomainUser>(DomainUser.class).put(domainUser);
	    AgileUser agileUser = new AgileUser();
	    // put has already filled in domainUser.id, so this link points to a stored record.
	    agileUser.domain_user_id = domainUser.id;
	    new ObjectifyGenericDao<AgileUser>(AgileUser.class).put(agileUser);
	    SessionManager.set(new UserInfo(domainUser.id));
	    return null;
	}).get();

	ResourceConfig config = new DefaultResourceConfig(JerseyApplication.getJerseyClasses());
	config.getFeatures().put(JSONConfiguration.FEATURE_POJO_MAPPING, true);
	config.getFeatures().put(ResourceConfig.FEATURE_DISABLE_WADL, true);
	HttpServer server = HttpServerFactory.create("http://localhost:" + args[0] + "/", config);
	server.setExecutor(executor);
	// start returns at once. The executor's thread is not a daemon, so the server keeps running
	// after main returns.
	server.start();
    }
}
