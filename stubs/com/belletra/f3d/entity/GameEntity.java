/* Stand-in for the maker's engine library (com.belletra.f3d): an entity of the race engine. */
package com.belletra.f3d.entity;

public class GameEntity {
}
