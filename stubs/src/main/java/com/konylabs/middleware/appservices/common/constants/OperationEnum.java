package com.konylabs.middleware.appservices.common.constants;

/**
 * Stand-in for the Fabric server's API: the operations of an object.
 */
public enum OperationEnum {
	get
}
