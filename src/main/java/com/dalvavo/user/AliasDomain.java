/*
 * Objectify entity holding one domain's alias names. Both fields are indexed, so a record can be
 * found by domain or by any single alias in its list.
 */
package com.dalvavo.user;

import com.googlecode.objectify.annotation.Entity;
import com.googlecode.objectify.annotation.Id;
import com.googlecode.objectify.annotation.Index;

import java.util.List;

@Entity
public class AliasDomain
{
    @Id
    public Long id;

    @Index
    public String domain;

    @Index
    public List<String> alias;

    public List<String> getAlias()
    {
	return alias;
    }
}
