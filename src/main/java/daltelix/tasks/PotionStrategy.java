/*
 * Selects making the best single order or all three.
 */
package daltelix.tasks;

public enum PotionStrategy {
	SINGLE_ORDER,
	MULTI_ORDER
}
