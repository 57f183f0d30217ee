/*
 * Generic Objectify access for one entity class, which it registers on construction. Writes end in
 * now(), so they are complete when the method returns, and a new entity's null id has been filled
 * in. Reads use the calling thread's namespace and Objectify context.
 */
package com.dalvavo.db;

import static com.googlecode.objectify.ObjectifyService.ofy;

import com.google.appengine.api.datastore.EntityNotFoundException;
import com.googlecode.objectify.Key;
import com.googlecode.objectify.ObjectifyService;
import com.googlecode.objectify.cmd.Query;

import java.util.List;
import java.util.Map;

public class ObjectifyGenericDao<T>
{
    private Class<T> clazz;

    public ObjectifyGenericDao(Class<T> clazz)
    {
	this.clazz = clazz;
	ObjectifyService.register(clazz);
    }

    public void put(T entity)
    {
	ofy().save().entity(entity).now();
    }

    public void delete(T entity)
    {
	ofy().delete().entity(entity).now();
    }

    public List<T> fetchAll()
    {
	return ofy().load().type(clazz).list();
    }

    /** The first entity whose property equals the value; "id" loads by id. */
    public T getByProperty(String property, Object value)
    {
	// "id" is read by key rather than through a property filter; the value must be a Long or the
	// cast throws.
	if (property.equals("id"))
	    return ofy().load().type(clazz).id((Long) value).now();
	return ofy().load().type(clazz).filter(property, value).first().now();
    }

    public Key<T> getKeyByProperty(Map<String, Object> conditions)
    {
	Query<T> query = ofy().load().type(clazz);
	for (Map.Entry<String, Object> condition : conditions.entrySet())
	    query = query.filter(condition.getKey(), condition.getValue());
	// Conditions are combined with AND; an empty map matches any entity of the type, and no match
	// gives null.
	return query.keys().first().now();
    }

    public T get(Key<T> key) throws EntityNotFoundException
    {
	T entity = ofy().load().key(key).now();
	if (entity == null)
	    throw new EntityNotFoundException(key.getRaw());
	return entity;
    }
}
