/*
 * Empty marker interface; classes implementing it are the values IServiceRegistry maps from string
 * keys.
 */
package com.dalvavo.services;

public interface IService
{
}
